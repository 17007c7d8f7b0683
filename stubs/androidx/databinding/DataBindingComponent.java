/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by any
 * registry here). The project sets no binding adapters, so it carries no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
