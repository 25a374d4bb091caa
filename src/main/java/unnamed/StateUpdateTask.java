/*
 * Runs a deferred action on an item for a view model, with the action picked by kind. Kind 0
 * launches an ActionCoroutine for the item on the model's scope and dispatcher. Every other kind
 * launches a ReorderCoroutine with the item's id and the model's current position value. Both
 * paths then clear resetFlag to null and return unit.
 */
package unnamed;

public final class StateUpdateTask implements NullaryFunction {
    public final int kind;
    public final ItemsViewModel viewModel;
    public final ItemEntry item;
    public final MutableValue resetFlag;

    public StateUpdateTask(ItemsViewModel viewModel, ItemEntry item, MutableValue resetFlag, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.item = item;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Object run() {
        int i = this.kind;
        UnitValue unit = UnitValue.UNIT;
        MutableValue flag = this.resetFlag;
        ItemEntry selected = this.item;
        switch (i) {
            case 0:
                ItemsViewModel model = this.viewModel;
                Results.launch(CollectionUtils.scopeOf(model), model.dispatcher, null, new ActionCoroutine(model, selected, null, 8), 2);
                flag.setValue(null);
                return unit;
            default:
                int itemId = selected.id;
                ItemsViewModel otherModel = this.viewModel;
                // The position is read when the task runs, not when it was built.
                int intValue = ((Number) otherModel.position.getValue()).intValue();
                Results.launch(CollectionUtils.scopeOf(otherModel), otherModel.dispatcher, null, new ReorderCoroutine(otherModel, itemId, intValue, null, 1), 2);
                // The flag is cleared right after the launch call returns, on both paths.
                flag.setValue(null);
                return unit;
        }
    }
}
