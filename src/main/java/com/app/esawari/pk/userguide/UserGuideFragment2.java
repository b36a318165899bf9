/*
 * Builds the second guide page on the same shared layout as the first three pages, with its own
 * main image, dot pattern and search text. Next moves the pager in UserGuideActivity to the third
 * page. Skip ends the guide as on the first and third pages: it saves false via setFirstTime,
 * starts RegisterActivity and finishes the host activity.
 */
package com.app.esawari.pk.userguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.pk.R;
import com.app.esawari.pk.register.RegisterActivity;

public class UserGuideFragment2 extends Fragment {

    // UI reference
    View view;
    ImageView lvMainImage;
    TextView tvTitle, tvDesc;
    Button btnNext, btnSkip;
    ImageView ivFirstIndic,ivSecondIndic
            ,ivThirdIndic,ivFourthIndic;

    /**
     * Left empty and public because the framework rebuilds fragments through the no-argument
     * constructor.
     */
    public UserGuideFragment2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it; the pager's container attaches it.
        view = inflater.inflate(R.layout.fragment_userguide, container, false);

        lvMainImage = view.findViewById(R.id.userguide_iv_main_image);
        tvTitle = view.findViewById(R.id.userguide_tv_title);
        tvDesc = view.findViewById(R.id.userguide_tv_desc);
        btnNext = view.findViewById(R.id.userguide_btn_next);
        btnSkip = view.findViewById(R.id.userguide_btn_skip);

        ivFirstIndic = view.findViewById(R.id.uderguide_iv_first_indic);
        ivSecondIndic=view.findViewById(R.id.uderguide_iv_second_indic);
        ivThirdIndic = view.findViewById(R.id.uderguide_iv_third_indic);
        ivFourthIndic = view.findViewById(R.id.uderguide_iv_fourth_indic);

        // Unlike the first page, this one replaces the layout's main image with user_guide2.
        lvMainImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.user_guide2));

        ivFirstIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        // The second dot, index 1, is blue to match this page's pager position.
        ivSecondIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_blue_dot));
        ivThirdIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        ivFourthIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));

        tvTitle.setText("Search Anytime from Anywhere" +
                "\n");
        tvDesc.setText("Search for the Day you want to Travel on" +
                "\n" +
                "with more Departures and Bus options");

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 2 is the third page, since positions are zero-based.
                UserGuideActivity.mPager.setCurrentItem(2);
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is written before leaving, and finish() drops the guide from the
                // back stack so back from registration does not land here.
                new SharedPreferences(getActivity()).setFirstTime(false);
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                getActivity().finish();
            }
        });

        return view;
    }
}
