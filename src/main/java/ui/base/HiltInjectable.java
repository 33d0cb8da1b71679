/*
 * The type BaseHiltFragment casts its generated component to before calling injectMembers once.
 */
package ui.base;

public interface HiltInjectable {
    void injectMembers();
}
