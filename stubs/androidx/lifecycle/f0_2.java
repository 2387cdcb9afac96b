// Adapter: the lifecycle library's ViewModel under the name the code extends.
package androidx.lifecycle;

public class f0_2 extends ViewModel {
}
