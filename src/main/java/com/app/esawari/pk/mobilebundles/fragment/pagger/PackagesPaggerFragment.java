/*
 * Shows a list of package details in one of two layouts. getInstance stores the list in the
 * argument bundle under a fixed key, and onCreate reads it back into packageDetails. onCreateView
 * then inflates the layout and calls initUI, which reads the shared vertical flag from RootValues.
 * With the flag set, a vertical RecyclerView shows the cards and the horizontal scroller is
 * hidden; otherwise a horizontal DiscreteScrollView with a scale transform shows them. Both
 * branches build a CardAdapterPackages over the same list.
 */
package com.app.esawari.pk.mobilebundles.fragment.pagger;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.pk.R;
import com.app.esawari.pk.databinding.LayoutPackagesPaggerFragmentBinding;
import com.app.esawari.pk.mobilebundles.adapter.CardAdapterPackages;
import com.app.esawari.pk.models.api.bundles.PackageDetailsItem;
import com.app.esawari.pk.utils.RootValues;
import com.yarolegovich.discretescrollview.Orientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

public class PackagesPaggerFragment extends Fragment {

    private LayoutPackagesPaggerFragmentBinding binding;

    /**
     * Starts empty, so initUI can call isEmpty() even when no arguments were supplied.
     */
    private ArrayList<PackageDetailsItem> packageDetails = new ArrayList<>();
    private CardAdapterPackages cardAdapterPackages;

    /**
     * Creates a new instance of this fragment that shows the given package details.
     * @param packageDetails the packages to list
     * @return the new fragment
     */
    public static PackagesPaggerFragment getInstance(ArrayList<PackageDetailsItem> packageDetails) {
        PackagesPaggerFragment fragment = new PackagesPaggerFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in initFragmentData. The list travels as Parcelables, so
        // every element must stay Parcelable.
        bundle.putParcelableArrayList("packages.details.intent.key", packageDetails);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so packageDetails is filled by the time initUI checks it.
        initFragmentData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_packages_pagger_fragment, container, false);
        initUI();
        initUIEvents();
        return binding.getRoot();
    }

    private void initFragmentData() {
        // A missing or null list keeps the empty default, so the isEmpty() check in initUI holds.
        if(getArguments() != null && getArguments().getParcelableArrayList("packages.details.intent.key") != null) {
            packageDetails = getArguments().getParcelableArrayList("packages.details.intent.key");
        }
    }
    private void initUI() {
        // Skips all setup when the host activity is gone or finishing, or when the list is empty;
        // both views then keep the visibility the layout gives them.
        if (getActivity() != null && !getActivity().isFinishing() && !packageDetails.isEmpty()) {
            if(RootValues.getInstance().isBundlesShowVertical()) {
                binding.packagesDiscreteScrollView.setVisibility(View.GONE);
                binding.packagesRecyclerView.setVisibility(View.VISIBLE);

                cardAdapterPackages = new CardAdapterPackages(getActivity(), getContext(), packageDetails, true);
                // Must be set before setAdapter, because RecyclerView throws if stable ids change
                // while the adapter has registered observers.
                cardAdapterPackages.setHasStableIds(true);
                binding.packagesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                binding.packagesRecyclerView.setAdapter(cardAdapterPackages);
            } else {
                binding.packagesDiscreteScrollView.setVisibility(View.VISIBLE);
                binding.packagesRecyclerView.setVisibility(View.GONE);

                binding.packagesDiscreteScrollView.setOrientation(Orientation.HORIZONTAL);
                // The default ScaleTransformer scales each item by its distance from the centred
                // one.
                binding.packagesDiscreteScrollView.setItemTransformer(
                        new ScaleTransformer.Builder()
                                .build());
                // The last argument follows the chosen orientation: false here, true in the
                // vertical branch.
                cardAdapterPackages = new CardAdapterPackages(getActivity(), getContext(), packageDetails, false);
                binding.packagesDiscreteScrollView.setAdapter(cardAdapterPackages);
            }
        }
    }
    private void initUIEvents() {

    }
}
