/*
 * Card layout kinds; value is used as the RecyclerView view type.
 */
package com.lorvonex.se7etak.home.domain.model;

public enum HomeServiceViewType {
	Single(1),Double(2);

	public final int value;

	HomeServiceViewType(int value) {
		this.value = value;
	}
}
