/*
 * Builds the first of four user guide pages hosted by the pager in UserGuideActivity. onCreateView
 * inflates the shared guide layout and looks up its views. It marks the first of the four dots as
 * current and sets the welcome text. Next moves the pager to the second page. Skip stores false
 * through setFirstTime, opens RegisterActivity and finishes the host activity.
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

public class UserGuideFragment1 extends Fragment {

    // UI reference
    View view;
    ImageView lvMainImage;
    TextView tvTitle, tvDesc;
    Button btnNext, btnSkip;
    ImageView ivFirstIndic,ivSecondIndic
            ,ivThirdIndic,ivFourthIndic;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public UserGuideFragment1() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to its container itself.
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

        // The blue dot marks the current page and the grey dots mark the rest; here index 0 is
        // current.
        ivFirstIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_blue_dot));
        ivSecondIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        ivThirdIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        ivFourthIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));

        tvTitle.setText("Welcome to eSawari" +
                "\n");
        tvDesc.setText("Now get your Tickets for yourself and \n" +
                " your loved ones in 3 simple steps \n" +
                " SEARCH, SELECT and PAY");

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pager positions start at 0, so 1 is the second page; mPager is read as a static
                // field of UserGuideActivity.
                UserGuideActivity.mPager.setCurrentItem(1);
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SharedPreferences(getActivity()).setFirstTime(false);
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                // Finishing the host removes the guide from the back stack, so pressing back in
                // RegisterActivity does not return here.
                getActivity().finish();
            }
        });

        return view;
    }
}
