/* Replacement for the DataLoader preloading library (see DataLoader): who takes the result. */
package com.jeremyliao.dataloader.interfaces;

public interface LoadListener<T> {
    void onDataArrived(T data);
}
