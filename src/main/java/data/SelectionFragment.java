package data;

/**
 * The repository that usecase.ValueHolder holds; nothing reads a member of it.
 */
public final class SelectionFragment {
}
