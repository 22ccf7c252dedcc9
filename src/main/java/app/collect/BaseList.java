package app.collect;

public abstract class BaseList extends IterableUtils {
}
