// Stand-in for the data binding runtime (not served at the API the binding classes use): holds a
// ViewStub of a bound layout and, once it is inflated, the binding of what it inflated.
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private View mRoot;
    private ViewDataBinding mContainingBinding;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated, stub.getLayoutResource());
            mViewStub = null;
            mContainingBinding.invalidateAll();
            mContainingBinding.forceExecuteBindings();
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    /** The inflated view; null before inflation. */
    public View getRoot() {
        return mRoot;
    }

    /** The binding of the inflated layout; null before inflation or if it is no bound layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The stub; null once it has been inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
