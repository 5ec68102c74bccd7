package app.compat;

/**
 * One shared drawable that draws nothing; its state hands back this same instance.
 */
public final class EmptyDrawable extends StateDrawable {

    public static final EmptyDrawable instance = new EmptyDrawable();

    private EmptyDrawable() {
        super(null);
    }

    @Override
    public ConstantState getConstantState() {
        return new EmptyDrawableState();
    }
}
