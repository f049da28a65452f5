// Stand-in for moduth uiframework's BaseFragment: the androidx Fragment the app's base fragments extend.
package com.github.moduth.uiframework;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
