/*
 * Keeps the attached view, and on each attach builds a new model through its no-argument
 * constructor; detach clears only the view, so getModel still returns the model afterwards.
 */
package com.app.longguan.property.base.basemvp;

import java.lang.reflect.ParameterizedType;

/**
 * Holds the attached view and the model, which is created from the second type argument.
 */
public abstract class BaseAbstactPresenter<V extends BaseView, M extends BaseModel> implements BasePresenter {

    private V mView;
    private M mModel;

    @SuppressWarnings("unchecked")
    @Override
    public void attach(BaseView view) {
        mView = (V) view;
        try {
            // Index 1 is M; the presenter must extend this class directly with concrete types,
            // otherwise attach throws IllegalStateException.
            Class<M> modelClass = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            mModel = modelClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create the model of " + getClass().getName(), e);
        }
    }

    @Override
    public void detach() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }
}
