// Stand-in for the CircleDialog library's custom-view dialog: subclasses build their content view in createView(...).
package com.mylhyl.circledialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbsBaseCircleDialog extends BaseCircleDialog {

    /** Creates the dialog's content view. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }
}
