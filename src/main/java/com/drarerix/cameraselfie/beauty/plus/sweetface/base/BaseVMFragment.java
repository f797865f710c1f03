/*
 * Base fragment that creates a fragment-scoped ViewModel of its generic argument type in onCreate,
 * then inflates its layout and runs view and data setup in onCreateView. Because onCreate runs
 * before onCreateView, viewModel is already set when initView and initData run.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.cameraselfie.beauty.plus.sweetface.fragment.BaseFragment;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVMFragment<T extends BaseVm> extends BaseFragment{

    protected abstract int getLayoutId();
    protected abstract void initView(View v);
    protected abstract void initData();

    public T viewModel;

    private void initViewModel() {
        //使用反射 获取泛型参数对应的 ViewModel
        try {
            // The cast only finds the ViewModel class when the subclass extends BaseVMFragment
            // directly with a concrete type argument.
            Class<T> myclass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            viewModel = ViewModelProviders.of(this).get(myclass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the returned view is added to the container by the fragment
        // manager.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // View setup runs before data setup here, the reverse of the order in BaseVMActivity.
        initView(rootView);
        initData();
        return rootView;
    }

}
