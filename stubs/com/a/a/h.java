package com.a.a;

/**
 * Stand-in for the colour picker library's colour-selected callback, named as its callers name it
 * (no registry serves the library). The picker in com.a.a.a calls it when a colour is tapped.
 */
public interface h {
	void a(int color);
}
