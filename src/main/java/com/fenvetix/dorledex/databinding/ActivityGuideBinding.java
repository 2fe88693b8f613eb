/*
 * Base binding for the guide layout, holding its RecyclerView as guideList next to two @Bindable
 * fields for the guide model and activity; the root and observable slot count go straight to
 * ViewDataBinding.
 */
package com.fenvetix.dorledex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivity;
import com.fenvetix.dorledex.ui.login.activity.guide.GuideActivityModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView guideList;

    public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView guideList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideList = guideList;

    }

    @Bindable
    public GuideActivityModel guideModel;
    @Bindable
    public GuideActivity guideActivity;

}
