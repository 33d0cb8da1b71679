package di;

/** What the component's provider classes are: each hands out one dependency through its own static factory method. */
public interface Provider {
}
