package app.di;

/** A provider whose instance may become available later. */
public interface DeferredProvider {
}
