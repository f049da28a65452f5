package androidx.databinding;

/**
 * The app's binding-adapter component, normally generated. The app's adapters are all static, so
 * it has no members.
 */
public interface DataBindingComponent {
}
