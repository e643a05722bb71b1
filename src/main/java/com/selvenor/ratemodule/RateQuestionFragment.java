/*
 * Shows three rating images and passes a tap on one of them to the matching select method of the
 * enclosing RateFragment.
 */
package com.selvenor.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class RateQuestionFragment extends Fragment implements View.OnClickListener {

    public static RateQuestionFragment newInstance() {
        return new RateQuestionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(RatingLayouts.fragment_first, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If fragment_first lacks any of these ids, findViewById returns null and this line
        // throws.
        view.findViewById(RateViewIds.imgBad).setOnClickListener(this);
        view.findViewById(RateViewIds.imgGood).setOnClickListener(this);
        view.findViewById(RateViewIds.imgExcellent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The click is ignored when this fragment is not a child of a RateFragment, or when the
        // view id matches none of the three images.
        Fragment parent = getParentFragment();
        if (parent instanceof RateFragment) {
            if (v.getId() == RateViewIds.imgBad) {
                ((RateFragment) parent).selectBad();
            } else if (v.getId() == RateViewIds.imgGood) {
                ((RateFragment) parent).selectGood();
            } else if (v.getId() == RateViewIds.imgExcellent) {
                ((RateFragment) parent).selectExcellent();
            }
        }
    }
}
