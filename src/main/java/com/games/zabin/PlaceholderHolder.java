/*
 * Final class with no members, so it carries no state or behaviour.
 */
package com.games.zabin;

public final class PlaceholderHolder {

}
