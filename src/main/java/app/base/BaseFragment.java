/*
 * Base fragment whose lifecycle overrides only add Kotlin null checks and otherwise defer to
 * Fragment; onAttach rejects a null context.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {

    public BaseFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        LazyKt.lazy(mode, new FragmentServiceProvider(this, 0));
        LazyKt.lazy(mode, new FragmentServiceProvider(this, 1));
        LazyKt.lazy(mode, new FragmentServiceProvider(this, 2));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at this point.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
    }
}
