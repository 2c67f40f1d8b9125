package com.ixdetec.bqmmsdk.adapter;

/**
 * Unmarks an item whose picture failed to load, so getItemId reports -1 for it.
 */
class ImageErrorRunnable implements Runnable {
	final ImageItemAdapter adapter;
	final int position;

	ImageErrorRunnable(ImageItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void run() {
		adapter.checked.set(position, false);
	}
}
