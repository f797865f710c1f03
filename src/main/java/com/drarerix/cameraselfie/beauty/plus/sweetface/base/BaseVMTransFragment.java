/*
 * Base fragment whose ViewModel comes from the host activity's provider rather than its own, so
 * fragments of the same activity that ask for the same class share one instance. The ViewModel is
 * fetched in onCreateView, each time the view is built, and view and data setup follow.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.BaseFragment;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVMTransFragment<T extends BaseVm> extends BaseFragment{

    protected abstract int getLayoutId();
    protected abstract void initView(View v);
    protected abstract void initData();

    public T viewModel;

    private void initViewModel() {
        //使用反射 获取泛型参数对应的 ViewModel，作用域为宿主 Activity
        try {
            Class<T> myclass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // mActivity comes from BaseFragment and is cast to BaseActivity, so it must be set
            // before onCreateView runs.
            viewModel = ViewModelProviders.of((BaseActivity) mActivity).get(myclass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Observes this fragment's lifecycle even though the instance is scoped to the activity.
        getLifecycle().addObserver(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Called before initView and initData so both can read viewModel.
        initViewModel();
        initView(rootView);
        initData();
        return rootView;
    }
}
