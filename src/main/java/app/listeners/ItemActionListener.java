package app.listeners;

import app.historic.MarkAction;

/** Action on one item of the marks list. */
public interface ItemActionListener extends x3.a_2 {
    void handleAction(Object item, MarkAction action);
}
