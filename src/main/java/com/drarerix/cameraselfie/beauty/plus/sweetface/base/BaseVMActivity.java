/*
 * Base activity that sets its layout, creates a ViewModel of the type given as its generic
 * argument, then runs data and view setup, logging each lifecycle callback. The ViewModel type is
 * read from the subclass's generic superclass, so a concrete activity must extend BaseVMActivity
 * directly with an actual type argument. The ViewModel is also registered as an observer of this
 * activity's lifecycle.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.base;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import com.meitu.library.util.Debug.Debug;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVMActivity<T extends BaseVm> extends BaseActivity {

    /**
     * Returns the layout resource id that onCreate passes to setContentView.
     */
    protected abstract int markActivityCalled();

    protected abstract void initView();

    protected abstract void initData();

    protected T viewModel;

    private void initViewModel() {
        //使用反射 获取泛型参数对应的 ViewModel
        try {
            // Reads the first type argument of the generic superclass; for MyActivity extends
            // BaseVMActivity<MyVm> this yields MyVm.
            Class<T> myClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Scoped to this activity, so the provider hands back the same instance when the
            // activity is recreated after a configuration change.
            viewModel = ViewModelProviders.of(this).get(myClass);

        } catch (Exception e) {
            e.printStackTrace();
        }
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Debug.d("BaseVMActivity", getClass().getSimpleName() + "onCreate");

        super.onCreate(savedInstanceState);

        setContentView(markActivityCalled());

        // Runs after setContentView and before initData and initView, so both of those can use
        // viewModel.
        initViewModel();

        initData();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Debug.d("BaseVMActivity", getClass().getSimpleName() + "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();

        Debug.d("BaseVMActivity", getClass().getSimpleName() + "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();

        Debug.d("BaseVMActivity", getClass().getSimpleName() + "onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();

        Debug.d("BaseVMActivity", getClass().getSimpleName() + "onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Debug.d("BaseVMActivity", getClass().getSimpleName() + "onStop");
    }
}
