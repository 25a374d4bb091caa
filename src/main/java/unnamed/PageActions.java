/*
 * Bound actions with no arguments on editor, theme and page view models; mode picks what a does.
 * Mode 0 creates a theme and swaps it into the theme list state, 1 refreshes a page model, 2
 * appends a code page, and 3 deletes the page marked for deletion. Mode 4 clears that mark, and
 * any other mode clears the pending dialog. The first constructor passes the superclass a name and
 * a signature chosen from the mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PageActions extends pk1 implements pj1 {

    public final int mode;

    public PageActions(EditorViewModel viewModel, int mode) {
        super(0, 0, EditorViewModel.class, viewModel,
                mode == 3 ? "confirmDeletePage" :
                        mode == 4 ? "dismissDeletePageDialog"
                                : "addPage",
                mode == 3 ? "confirmDeletePage()V" :
                        mode == 4 ? "dismissDeletePageDialog()V"
                                : "addPage()V");
        this.mode = mode;
    }

    public PageActions(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, flags, owner, receiver, name, signature);
        this.mode = mode;
    }

    @Override
    public Object a() {

        switch (mode) {
            default -> {
                ((EditorViewModel) f).pendingDialog.setValue(null);
                return UnitValue.UNIT;
            }
            case 0 -> {
                ThemeViewModel viewModel = (ThemeViewModel) f;
                CustomTheme theme = viewModel.createTheme("New Theme", 4284960932L, true);
                l84 themeState = viewModel.uiState;
                Object value;
                // retry until the new state is swapped in atomically
                while (!themeState.h(value = themeState.getValue(),
                        ThemeListState.copy((ThemeListState) value, null, null, theme, true, 1))) {}
                return UnitValue.UNIT;
            }
            case 1 -> {
                return ((PageViewModel) f).refresh();
            }
            case 2 -> {
                EditorViewModel viewModel = (EditorViewModel) f;
                l84 scriptState = viewModel.scriptState;
                Script currentScript = (Script) scriptState.getValue();
                if (currentScript != null) {
                    // Both lists are copied and grown together, so each code page keeps the name
                    // at the same index. The new page gets a default body and an empty name.
                    ArrayList newCodePages = ud0.M0(currentScript.codePages);
                    newCodePages.add("# New page\n");
                    ArrayList newPageNames = ud0.M0(currentScript.pageNames);
                    newPageNames.add("");
                    scriptState.j(null, Script.copy(currentScript, null, newCodePages, newPageNames, null, null, null, null, null, null, false, null, false, false,
                            false, 0L, 0L, null, false, null, null, null, null, null,
                            null, 134217715));
                    // Selects the page just appended, at index new size minus one.
                    viewModel.selectPage(newCodePages.size() - 1);
                }
                return UnitValue.UNIT;
            }
            case 3 -> {
                EditorViewModel viewModel = (EditorViewModel) f;
                l84 scriptState = viewModel.scriptState;
                d53 pagerState = viewModel.pagerState;
                g53 pageState = viewModel.pageToDelete;
                Integer toDeleteNullable = (Integer) pageState.getValue();
                if (toDeleteNullable != null) {
                    int toDelete = toDeleteNullable;
                    // The mark is cleared before anything else is checked, so it is dropped even
                    // when the script is null or has only one page.
                    pageState.setValue(null);
                    Script currentScript = (Script) scriptState.getValue();
                    if (currentScript != null) {
                        List currentCodePages = currentScript.codePages;
                        // The last remaining page is never deleted.
                        if (currentCodePages.size() > 1) {
                            ArrayList newCodePages = new ArrayList(currentCodePages);
                            newCodePages.remove(toDelete);
                            ArrayList newPageNames = ud0.M0(currentScript.pageNames);
                            // This bounds check means a name list shorter than the code list does
                            // not throw here.
                            if (toDelete >= 0 && toDelete < newPageNames.size()) {
                                newPageNames.remove(toDelete);
                            }
                            scriptState.j(null, Script.copy(currentScript, null, newCodePages, newPageNames, null, null, null, null, null, null, false, null, false, false,
                                    false, 0L, 0L, null, false, null, null, null, null, null,
                                    null, 134217715));
                            // Keeps the view on the same page where possible. Deleting a page
                            // before the current one moves the selection down by one. Otherwise
                            // the current index stays, unless it now lies past the end, and then
                            // the last page is chosen. Example: with 4 pages and page 3 current,
                            // deleting page 1 selects 2; deleting page 3 leaves 3 pages, and 3 is
                            // not below 3, so page 2 is selected.
                            int pageToNavigate;
                            if (toDelete < pagerState.g()) {
                                pageToNavigate = pagerState.g() - 1;
                            } else if (pagerState.g() < newCodePages.size()) {
                                pageToNavigate = pagerState.g();
                            } else {
                                pageToNavigate = newCodePages.size() - 1;
                            }
                            viewModel.selectPage(pageToNavigate);
                        }
                    }
                }
                return UnitValue.UNIT;
            }
            case 4 -> {
                ((EditorViewModel) f).pageToDelete.setValue(null);
                return UnitValue.UNIT;
            }
        }


    }
}
