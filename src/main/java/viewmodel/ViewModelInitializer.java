/*
 * Pairs a ViewModel class with the function that creates it from CreationExtras.
 */
package viewmodel;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

/**
 * 一种将可用选项应用到[ViewModel]实例初始化的方法。
 */
public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> viewModelClass;
    public final Function1<CreationExtras, T> initializer;

    /**
     * 在其{@code viewModelClass}中用固定的初始化器创建viewModelInitializer对象。
     * @param viewModelClass     将由初始化器构造的 [ViewModel] 类。
     *
     */
    public ViewModelInitializer(Class viewModelClass) {
        // Every instance gets the same shared function b0_2.r, whatever class is passed in.
        b0_2 initializer = b0_2.r;
        this.viewModelClass = viewModelClass;
        // This is an unchecked cast, so the function's real return type is not verified here.
        this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
    }
}
