package app.listeners;

import app.historic.MarkAction;

import kotlin.Function;

/** Action on one item of the marks list. */
public interface ItemActionListener extends Function {
    void handleAction(Object item, MarkAction action);
}
