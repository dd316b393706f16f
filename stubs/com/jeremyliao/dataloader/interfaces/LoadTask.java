/* Replacement for the DataLoader preloading library (see DataLoader): the work to preload. */
package com.jeremyliao.dataloader.interfaces;

public interface LoadTask<T> {
    T loadData();
}
