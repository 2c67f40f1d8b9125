package com.ixdetec.bqmmsdk.adapter;

/**
 * Marks an item whose picture has loaded, so getItemId reports it.
 */
class ImageSuccessRunnable implements Runnable {
	final ImageItemAdapter adapter;
	final int position;

	ImageSuccessRunnable(ImageItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void run() {
		adapter.checked.set(position, true);
	}
}
