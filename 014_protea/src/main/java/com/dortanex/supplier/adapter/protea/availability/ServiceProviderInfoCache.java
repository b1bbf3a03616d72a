package com.dortanex.supplier.adapter.protea.availability;

import com.dortanex.serviceprovider.directory.ServiceProviderInfo;
import com.dortanex.serviceprovider.directory.ServiceProviderInformationResponse;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.ServiceProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The role of this class is to reduce the number of calls required to the 
 * SPI component to retrieve information about the service provider.
 * 
 */
public class ServiceProviderInfoCache {

	public ServiceProviderInfoCache(ServiceProviderInformationResponse spiResponse){
		this.spiResponse = spiResponse;
	}
	/**
	 * A cache hit returns the cached ServiceProvider; the first call for a URI fills in name,
	 * description, parent and contacts.
	 */
	public ServiceProvider createServiceProvider(String uri){
		ServiceProvider cachedServiceProvider =  serviceProviderMap.get(uri);
		if (cachedServiceProvider != null){
			return cachedServiceProvider;
		}
		ServiceProvider sp = new ServiceProvider();
		sp.setUri(uri);
		if (cachedServiceProvider == null){
			// Returns null when the response has no entry for the URI, and the next line then
			// throws a NullPointerException.
			ServiceProviderInfo serviceProviderInfo = getServiceProviderInfo(uri);
			sp.setName(serviceProviderInfo.getName());
			sp.setDescription(serviceProviderInfo.getDescription());
			sp.setPartOf(createProteaServiceProvider());
			sp.getContact().addAll(serviceProviderInfo.getContact());
			serviceProviderMap.put(uri, sp);
		}
		return sp;
	}
	
	/**
	 * A cache hit returns the cached Location without repeating the lookup.
	 */
	public Location createLocation(String uri){
		Location cachedLocation = locationMap.get(uri);
		if (cachedLocation != null){
			return cachedLocation;
		}
		ServiceProviderInfo serviceProviderInfo = getServiceProviderInfo(uri);
		Location location = new Location();
		location.setUri(serviceProviderInfo.getLocation().getUri());
		if (cachedLocation == null){
			location.getLocator().addAll(serviceProviderInfo.getLocation().getLocator());
			locationMap.put(uri, location);
		}
		return location;
	}
	public  ServiceProviderInfo getServiceProviderInfo(String uri){
		Iterator<ServiceProviderInfo> spIterator = spiResponse.getServiceProviderInfo().iterator();
		while(spIterator.hasNext()){
			ServiceProviderInfo spInfo = spIterator.next();
			// Calls equals on the entry's value, so an entry without a service provider throws
			// rather than being skipped.
			if (spInfo.getServiceProvider().equals(uri)){
				return spInfo;
			}
		}
		return null;
	}
	private ServiceProviderInformationResponse spiResponse;
	private ServiceProvider createProteaServiceProvider(){
		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri("www.proteahotels.com");
		serviceProvider.setName("Protea Hotels Group");
		return serviceProvider;
	}
	private Map<String,Location> locationMap = new HashMap<String,Location>();
	/**
	 * Plain HashMaps, so one cache instance is not meant for concurrent use from several threads.
	 */
	private Map<String,ServiceProvider> serviceProviderMap = new HashMap<String,ServiceProvider>();
	
}
