/*
 * A one-argument function that binds a presenter and an item, so a later choice is reported to the
 * presenter together with that item.
 */
package unnamed;

public final class ItemSelectionCallback implements SingleArgFunction {
    public final ParserBase presenter;
    public final SelectionItem item;

    public ItemSelectionCallback(ParserBase presenter, SelectionItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    /**
     * Hands the bound item and the chosen item to the presenter. Returns Unit because the result
     * is not used.
     */
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException when the argument is not a SelectionItem.
        SelectionItem selected = (SelectionItem) obj;
        this.presenter.select(this.item, selected);
        return UnitValue.INSTANCE;
    }
}
