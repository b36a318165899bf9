/*
 * Shows package details as RecyclerView cards, each with a name, price, validity, a row of
 * resource cells and a subscribe button. onBindViewHolder fills the labels from the item at the
 * bound position. It then hands the item's resources to populateResourcesItems, which rebuilds the
 * resource row from scratch. Next it sizes the card container according to the vertical/horizontal
 * flag, and finally wires the button through initUIEvents. The button opens TopupWalletActivity
 * with the package's name, id and price as extras. The list given to the constructor is kept as
 * given and not copied here.
 */
package com.app.esawari.pk.mobilebundles.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.pk.R;
import com.app.esawari.pk.mobilebundles.viewitem.ResourcesTextView;
import com.app.esawari.pk.models.api.bundles.PackageDetailsItem;
import com.app.esawari.pk.models.api.bundles.ResourcesItem;
import com.app.esawari.pk.topupwallet.activity.TopupWalletActivity;

import java.util.ArrayList;

public class CardAdapterPackages extends RecyclerView.Adapter<CardAdapterPackages.RecyclerViewHolder> {
    private Context context;
    private Activity activity;
    private ArrayList<PackageDetailsItem> packageDetails;
    /**
     * Raw pixel height, not dp, of every resource cell and separator, because it is passed
     * straight into LayoutParams.
     */
    private int resourcesHeight = 140;
    /**
     * Fixed at construction, so every card in this adapter gets the same height and spacer
     * visibility.
     */
    private boolean isVerticalView;

    /**
     * Caches the view lookups of one inflated packages_recycler_items row, so rebinding a recycled
     * row does no findViewById searches.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView resourcesDescriptionLabel, packageNameLabel, priceLabel, validityLabel, resourcesTitle;
        private LinearLayout resourceItemsLayout, resourcesDescriptionLabelHolder;
        private RelativeLayout mainContainer, parentContainer;
        private Button subscribeButton;
        private View emptySpace;

        RecyclerViewHolder(View v) {
            super(v);
            resourcesDescriptionLabel = v.findViewById(R.id.resourcesDescriptionLabel);
            resourcesDescriptionLabelHolder = v.findViewById(R.id.resourcesDescriptionLabelHolder);
            parentContainer = v.findViewById(R.id.parentContainer);
            mainContainer = v.findViewById(R.id.mainContainer);
            packageNameLabel = v.findViewById(R.id.packageNameLabel);
            priceLabel = v.findViewById(R.id.priceLabel);
            validityLabel = v.findViewById(R.id.validityLabel);
            resourcesTitle = v.findViewById(R.id.resourcesTitle);
            resourceItemsLayout = v.findViewById(R.id.resourceItemsLayout);
            subscribeButton = v.findViewById(R.id.subscribeButton);
            emptySpace = v.findViewById(R.id.emptySpace);
        }
    }

    /**
     * The activity is what the shown code uses to build resource cells, resolve dimensions and
     * colors, and start the top-up screen.
     */
    public CardAdapterPackages(Activity activity, Context context, ArrayList<PackageDetailsItem> packageDetails, boolean isVerticalView) {
        this.activity = activity;
        this.context = context;
        this.packageDetails = packageDetails;
        this.isVerticalView = isVerticalView;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which then attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.packages_recycler_items, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CardAdapterPackages.RecyclerViewHolder holder, int position) {
        // A missing name, price or validity clears its text, so a recycled holder never keeps the
        // previous card's.
        if (packageDetails != null) {
            // Selecting these text views lets them scroll as a marquee if their layout ellipsizes
            // that way.
            holder.resourcesTitle.setSelected(true);
            holder.resourcesDescriptionLabel.setSelected(true);

            if (Utility.hasValue(packageDetails.get(position).getBundleName())) {
                holder.packageNameLabel.setText(packageDetails.get(position).getBundleName());
                holder.packageNameLabel.setSelected(true);
            } else {
                holder.packageNameLabel.setText("");
            }
            if (Utility.hasValue(packageDetails.get(position).getPrice())) {
                holder.priceLabel.setText(packageDetails.get(position).getPrice());
                holder.priceLabel.setSelected(true);
            } else {
                holder.priceLabel.setText("");
            }
            if (Utility.hasValue(packageDetails.get(position).getValidityInDays())) {
                // Concatenating with "" makes setText take a CharSequence whatever the getter
                // returns, so a numeric value is never looked up as a string resource id.
                holder.validityLabel.setText(packageDetails.get(position).getValidityInDays() + "");
                holder.validityLabel.setSelected(true);
            } else {
                holder.validityLabel.setText("");
            }

            if (Utility.hasValue(packageDetails.get(position).getPrice())) {
                holder.priceLabel.setText(packageDetails.get(position).getPrice());
                holder.priceLabel.setSelected(true);
            }

            // An empty or null resource list empties resourceItemsLayout, so a recycled row never
            // shows another package's resource cells.
            if (packageDetails.get(position).getResources() != null && !packageDetails.get(position).getResources().isEmpty()) {
                populateResourcesItems(packageDetails.get(position).getResources(), position, holder);
            } else {
                holder.resourceItemsLayout.removeAllViews();
            }
        }

        // Both branches set the height on every bind, so a recycled holder always matches the
        // adapter's mode: 235sdp with the spacer shown when vertical, 300sdp with it removed
        // otherwise.
        if (isVerticalView) {
            holder.emptySpace.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = holder.mainContainer.getLayoutParams();
            int height = activity.getResources().getDimensionPixelSize(R.dimen._235sdp);
            params.height = height;
            holder.mainContainer.setLayoutParams(params);
        } else {
            holder.emptySpace.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = holder.mainContainer.getLayoutParams();
            int height = activity.getResources().getDimensionPixelSize(R.dimen._300sdp);
            params.height = height;
            holder.mainContainer.setLayoutParams(params);
        }
        // Runs on every bind, replacing the previous listener so the click uses this bind's
        // position.
        initUIEvents(position, holder);
    }

    /**
     * Clears the row first so a rebind doesn't append to old cells. Each named resource becomes
     * its own horizontal cell. Cells get width 0 and weight 1 so they split the row equally,
     * except a lone resource, which spans the full width. Indices count every entry, named or not.
     * An entry without a name sets the description holder instead: visible with its text if it has
     * a desc, gone if it has neither. The last such entry in the list decides the final
     * visibility.
     */
    private void populateResourcesItems(ArrayList<ResourcesItem> resources, int position, CardAdapterPackages.RecyclerViewHolder holder) {
        holder.resourceItemsLayout.removeAllViews();
        for (int i = 0; i < resources.size(); i++) {
            if (resources.get(i) != null && Utility.hasValue(resources.get(i).getResourceName())) {
                LinearLayout resourceView = new LinearLayout(activity);
                resourceView.setOrientation(LinearLayout.HORIZONTAL);
                resourceView.setGravity(Gravity.CENTER);
                // A single resource gets full width and no separator.
                if (resources.size() == 1) {
                    resourceView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, resourcesHeight));
                    TextView textView = ResourcesTextView.getTextView(activity);
                    textView.setText(resources.get(i).getResourceName());
                    resourceView.addView(textView);
                } else if (resources.size() > 4 && i == resources.size() - 2) {
                    LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
                            0, resourcesHeight);
                    mParam.weight = 1;
                    resourceView.setLayoutParams(mParam);
                    TextView textView = ResourcesTextView.getTextView(activity);
                    textView.setText(resources.get(i).getResourceName());
                    resourceView.addView(textView);
                } else if (i == resources.size() - 1) {
                    LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
                            0, resourcesHeight);
                    mParam.weight = 1;
                    resourceView.setLayoutParams(mParam);
                    TextView textView = ResourcesTextView.getTextView(activity);
                    textView.setText(resources.get(i).getResourceName());
                    resourceView.addView(textView);
                } else {
                    LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(
                            0, resourcesHeight);
                    mParam.weight = 1;
                    resourceView.setLayoutParams(mParam);
                    TextView textView = ResourcesTextView.getTextView(activity);
                    textView.setText(resources.get(i).getResourceName());
                    resourceView.addView(textView);

                    View view = new View(activity);
                    view.setLayoutParams(new LinearLayout.LayoutParams(5, resourcesHeight));
                    view.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                    resourceView.addView(view);
                }
                holder.resourceItemsLayout.addView(resourceView);
            } else if (resources.get(i) != null && Utility.hasValue(resources.get(i).getDesc())) {
                holder.resourcesDescriptionLabelHolder.setVisibility(View.VISIBLE);
                holder.resourcesDescriptionLabel.setText(resources.get(i).getDesc());
                holder.resourcesDescriptionLabel.setSelected(true);
            } else {
                holder.resourcesDescriptionLabelHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The listener looks up packageDetails by the captured position only when clicked, so it sends
     * whatever the list holds at that position at click time. Missing values are sent as empty
     * strings, so the extras are never null. The extra keys are plain string literals that the
     * receiving screen must read under the same names.
     */
    private void initUIEvents(int position, CardAdapterPackages.RecyclerViewHolder holder) {
        holder.subscribeButton.setOnClickListener(view -> {
            String bundleName = Utility.hasValue(packageDetails.get(position).getBundleName()) ? packageDetails.get(position).getBundleName() : "";
            String bundleId = Utility.hasValue(packageDetails.get(position).getBundleId()) ? packageDetails.get(position).getBundleId() : "";
            String bundlePrice = Utility.hasValue(packageDetails.get(position).getPrice()) ? packageDetails.get(position).getPrice() : "";

            Intent intent = new Intent(activity, TopupWalletActivity.class);
            intent.putExtra("bundle.name.key", bundleName);
            intent.putExtra("bundle.id.key", bundleId);
            intent.putExtra("bundle.price.key", bundlePrice);
            intent.putExtra("bundle.screen.key", true);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return packageDetails.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's own hashCode; RecyclerView consults it only when stable ids
        // are enabled.
        return packageDetails.get(position).hashCode();
    }
}
