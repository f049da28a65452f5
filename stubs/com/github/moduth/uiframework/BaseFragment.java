// Stand-in for moduth uiframework's BaseFragment: the androidx Fragment the app's base fragments extend.
package com.github.moduth.uiframework;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected View mFragmentView;
}
