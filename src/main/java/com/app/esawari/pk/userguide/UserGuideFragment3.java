/*
 * Builds the third guide page, on seat choice and payment, using the shared guide layout. It sets
 * the user_guide3 image, highlights the third dot, and fills the title and description with text
 * whose embedded newlines set the line breaks. Next moves the pager in UserGuideActivity to the
 * final page. Skip writes false through setFirstTime, opens RegisterActivity and finishes the host
 * activity.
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

public class UserGuideFragment3 extends Fragment {

    // UI reference
    View view;
    ImageView lvMainImage;
    TextView tvTitle, tvDesc;
    Button btnNext, btnSkip;
    ImageView ivFirstIndic,ivSecondIndic
            ,ivThirdIndic,ivFourthIndic;

    /**
     * Required public no-argument constructor; the framework calls it when it restores this
     * fragment.
     */
    public UserGuideFragment3() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the pager, not this call, adds the view to the
        // container.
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



        lvMainImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.user_guide3));

        ivFirstIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        ivSecondIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        // The third dot, index 2, is blue for this page; the others stay grey.
        ivThirdIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_blue_dot));
        ivFourthIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));

        tvTitle.setText("Select Buses and Pay for Seats of\n your Choice");
        tvDesc.setText("Book your Seat from range of seat options\n with ease. Pay Online securely for your \n Bookings  with multiple options to choose \n from and on the go");

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 3 is the fourth and last of the four pages, since positions start at 0.
                UserGuideActivity.mPager.setCurrentItem(3);
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SharedPreferences(getActivity()).setFirstTime(false);
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                // finish() takes the guide off the back stack once RegisterActivity has been
                // started.
                getActivity().finish();
            }
        });

        return view;
    }
}
