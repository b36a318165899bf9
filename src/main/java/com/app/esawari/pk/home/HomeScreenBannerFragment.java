/*
 * Shows one banner image inside the dashboard's pager. getInstance stores the image URL in the
 * fragment's arguments, onCreate reads it back into bannerImageURL, and onCreateView inflates the
 * layout and hands the URL to Glide. Keeping the URL in the arguments lets it survive when the
 * framework recreates the fragment.
 */
package com.app.esawari.pk.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.esawari.pk.R;
import com.app.esawari.pk.databinding.HomeScreenBannerLayoutBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class HomeScreenBannerFragment extends Fragment {
    private final String TAG = HomeScreenBannerFragment.class.getSimpleName();
    private HomeScreenBannerLayoutBinding homeScreenBannerLayoutBinding;
    /**
     * Stays empty when the arguments lack the URL key.
     */
    private String bannerImageURL = "";

    public static HomeScreenBannerFragment getInstance(String bannerImageURL){
        HomeScreenBannerFragment homeScreenBannerFragment = new HomeScreenBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("banner.image.url", bannerImageURL);
        homeScreenBannerFragment.setArguments(bundle);
        return homeScreenBannerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the field is set before onCreateView uses it.
        getIntentArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        homeScreenBannerLayoutBinding = DataBindingUtil.inflate(inflater,R.layout.home_screen_banner_layout, container, false);
        initUI();
        initUEvents();
        return homeScreenBannerLayoutBinding.getRoot();
    }

    private void initUI() {
        showBannerImage(bannerImageURL);
    }

    private void initUEvents() {

    }

    private void showBannerImage(String imageURL) {
        // Skips loading when the fragment is detached or its activity is finishing, since
        // Glide.with needs a live activity.
        if (getActivity() != null&&!getActivity().isFinishing()) {
            // Decodes at a fixed size taken from two dimension resources and caches the resized
            // result on disk and in memory. It shows the default banner drawable both while
            // loading and on error, with no fade-in.
            Glide.with(getActivity())
                    .load(imageURL)
                    .apply(new RequestOptions().override(getActivity().getResources().getDimensionPixelSize(R.dimen._400sdp), getActivity().getResources().getDimensionPixelSize(R.dimen._200sdp)))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .apply(new RequestOptions().skipMemoryCache(false))
                    .apply(new RequestOptions().placeholder(getActivity().getResources().getDrawable(R.drawable.defaulthomescreenbanner)))
                    .apply(new RequestOptions().error(getActivity().getResources().getDrawable(R.drawable.defaulthomescreenbanner)))
                    .apply(new RequestOptions().dontAnimate())
                    .into(homeScreenBannerLayoutBinding.bannerImageView);
        }
    }

    private void getIntentArguments() {
        if (getArguments()!=null){
            if (getArguments().containsKey("banner.image.url")){
                bannerImageURL = getArguments().getString("banner.image.url");
            }
        }
    }
}
