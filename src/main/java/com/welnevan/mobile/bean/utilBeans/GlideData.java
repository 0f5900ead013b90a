/*
 * Groups the values from a Glide bitmap load: the bitmap, the model, the target, the data source
 * and a first-resource flag, each with a getter and a setter.
 */
package com.welnevan.mobile.bean.utilBeans;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

public class GlideData {

	private Bitmap resource;
	/**
	 * The model is typed Object because Glide accepts many kinds of load source, such as a URL
	 * string or a resource id.
	 */
	private Object model;
	private Target<Bitmap> target;
	/**
	 * Unlike the other fields, dataSource has package access, so classes in this package can also
	 * read it directly.
	 */
	DataSource dataSource;
	private boolean isFirstResource;

	public Bitmap getResource() {
		return this.resource;
	}

	public void setResource(Bitmap resource) {
		this.resource = resource;
	}

	public Object getModel() {
		return this.model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public Target<Bitmap> getTarget() {
		return this.target;
	}

	public void setTarget(Target<Bitmap> target) {
		this.target = target;
	}

	public DataSource getDataSource() {
		return this.dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public boolean isFirstResource() {
		return this.isFirstResource;
	}

	public void setFirstResource(boolean isFirstResource) {
		this.isFirstResource = isFirstResource;
	}
}
