/*
 * Builds the last guide page from its own layout, with no main image or text set here. It
 * highlights the fourth dot and relabels Next as DONE. DONE ends the guide the way Skip does on
 * the earlier pages: it stores false via setFirstTime, opens RegisterActivity and finishes the
 * host activity. Skip is hidden on this page.
 */
package com.app.esawari.pk.userguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.pk.R;
import com.app.esawari.pk.register.RegisterActivity;

public class UserGuideFragment4 extends Fragment {

    // UI reference
    View view;
    Button btnNext, btnSkip;
    ImageView ivFirstIndic,ivSecondIndic
            ,ivThirdIndic,ivFourthIndic;

    /**
     * Public no-argument constructor that the framework uses to recreate the fragment.
     */
    public UserGuideFragment4() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses a different layout from the other pages; the two buttons and four dots are the only
        // views looked up in it.
        view = inflater.inflate(R.layout.fragmwnt_userguide_last, container, false);

        btnNext = view.findViewById(R.id.userguide_btn_next);
        btnSkip = view.findViewById(R.id.userguide_btn_skip);

        ivFirstIndic = view.findViewById(R.id.uderguide_iv_first_indic);
        ivSecondIndic=view.findViewById(R.id.uderguide_iv_second_indic);
        ivThirdIndic = view.findViewById(R.id.uderguide_iv_third_indic);
        ivFourthIndic = view.findViewById(R.id.uderguide_iv_fourth_indic);

        ivFirstIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        ivSecondIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        ivThirdIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_gret_dot));
        // The fourth dot, index 3, is blue because this is the final pager position.
        ivFourthIndic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.slider_blue_dot));

        btnNext.setText("DONE");

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On this page Next ends the guide instead of moving to another page.
                new SharedPreferences(getActivity()).setFirstTime(false);
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                getActivity().finish();
            }
        });

        // INVISIBLE hides the button but keeps its space, so the views around it do not shift.
        btnSkip.setVisibility(View.INVISIBLE);

        return view;
    }
}
