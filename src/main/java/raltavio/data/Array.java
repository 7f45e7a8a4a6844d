/*
 * Extends ArrayList with the same three constructors, plus an add overload that appends each
 * element of an array in order.
 */
package raltavio.data;

import java.util.ArrayList;
import java.util.Collection;

public class Array<T> extends ArrayList<T> {
	private static final long serialVersionUID = -3826541335310297046L;

	public Array() {
		super();
	}

	public Array(int size) {
		super(size);
	}

	public Array(Collection<? extends T> c) {
		super(c);
	}

	public void add(T[] items)
	{
		for (T item : items)
		{
			add(item);
		}
	}

}
