/*
 * Declares one Retrofit GET call to the discovery path, whose parsed DiscoveryType result goes to
 * the supplied callback.
 */
package com.torvolio.gqt1872.services;

import com.torvolio.gqt1872.callback.DiscoveryCallBack;
import com.torvolio.gqt1872.modeltype.DiscoveryType;

import retrofit.http.GET;

public interface NewDiscoveryService {

public static final String DISCOVERY = "/discovery";
	
	@GET(DISCOVERY)
	public void getDiscovery(DiscoveryCallBack<DiscoveryType>	 discoveryCallBack);
}
