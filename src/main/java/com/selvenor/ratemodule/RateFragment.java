/*
 * Runs a two-step rating flow in its own view. It first shows RateQuestionFragment in flContain,
 * and when that child calls a select method it swaps in a RateFragment2 built from the chosen
 * RateLevel code.
 */
package com.selvenor.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class RateFragment extends Fragment {
    private RateQuestionFragment questionFragment;
    private RateFragment2 resultFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(RatingLayouts.fragment_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        questionFragment = RateQuestionFragment.newInstance();
        // Runs on every view creation, so a fresh question screen replaces any child already in
        // flContain.
        showFragment(questionFragment);
    }


    private void showFragment(Fragment fragment) {
        FragmentTransaction manager = getChildFragmentManager().beginTransaction();
        manager.replace(RateViewIds.flContain, fragment);
        // The commit is applied asynchronously. No back-stack entry is added, so Back does not
        // return to the question screen.
        manager.commit();
    }


    // Called by the child question fragment when a rating is picked
    public void selectBad() {
        resultFragment = RateFragment2.newInstance(RateLevel.BAD.getValue());
        showFragment(resultFragment);
    }

    public void selectGood() {
        resultFragment = RateFragment2.newInstance(RateLevel.GOOD.getValue());
        showFragment(resultFragment);
    }

    public void selectExcellent() {
        resultFragment = RateFragment2.newInstance(RateLevel.EXCELLENT.getValue());
        showFragment(resultFragment);
    }

}
