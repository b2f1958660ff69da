/*
 * Server-side proxy whose renderer registration does nothing.
 */
package ru.belvoro.rbod.mech;

public class CommonProxyM {
    public void registerRenderers() {
    }
}
