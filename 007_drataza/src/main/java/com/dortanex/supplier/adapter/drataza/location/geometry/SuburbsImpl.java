/*
 * Holds the DrataZa suburb list, loaded from a bundled JSON resource, and answers nearest-suburb
 * and by-id lookups against it. setUp builds three structures from the same list: a MultiPoint for
 * proximity search, a map from each Point back to its suburb, and a map from id to suburb. Lookups
 * rely on these three staying in step. setUp also needs the credentials manager to report at least
 * one login credential, so the injecting constructor sets its collaborators before calling it.
 */
package com.dortanex.supplier.adapter.drataza.location.geometry;

import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.MultiPoint;
import com.esri.core.geometry.OperatorProximity2D;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Proximity2DResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.drataza.DrataZa;
import za.co.drataza.location.DrataZaLocation;

public class SuburbsImpl implements Suburbs {


	public SuburbsImpl (DrataZa drataZa, CredentialsManager credentialsManager) {		
		setDrataZa(drataZa);
		setCredentialsManager(credentialsManager);
		setUp();
	}
	
	/**
	 * Leaves the geometry unset; locateClosestDrataZaSuburb fails until setUp has run.
	 */
	public SuburbsImpl() {
	}
	@Override
	public DrataZaLocation  locateClosestDrataZaSuburb(LocateClosestDrataZaSuburbRequest locateClosestDrataZaSuburbRequest) throws InvalidCoordinate, NoSuburbNearBy {
		// A request without a locator yields null, which LocationMapperImpl treats as no match.
		if ( locateClosestDrataZaSuburbRequest.getLocator() == null ) return null;
		// Points take x then y, so longitude comes first, matching how setUp builds the suburb
		// points.
		Point p = new Point(locateClosestDrataZaSuburbRequest.getLocator().getLongitude(), 
							locateClosestDrataZaSuburbRequest.getLocator().getLatitude());

		
		// Finds the nearest suburb point; the geodesic check below compares metres against the
		// kilometre limit times 1000. For example, with a limit of 5.0 and the nearest suburb 6.2
		// km away, 6200 > 5000, so NoSuburbNearBy is thrown.
		Proximity2DResult result = OperatorProximity2D.local().getNearestCoordinate(drataZaSuburbGeometry, p, false);
		
		// validate the point was close enough
		if (GeometryEngine.geodesicDistanceOnWGS84(result.getCoordinate(), p)  > (locateClosestDrataZaSuburbRequest.getMaxDistanceAway() * 1000)) {
			// the closest DrataZa surburb was just too far aways
			throw new NoSuburbNearBy("The is no Booking Tool suburb within a " + locateClosestDrataZaSuburbRequest.getMaxDistanceAway() + " km distance of the requested location");
		}
		
		// The nearest coordinate is used as a key into the map built by setUp, so the result
		// depends on it comparing equal to the stored Point.
		return suburbPointMap.get(result.getCoordinate());
	}

	@Override
	public DrataZaLocation getSuburb(Integer dratazaSuburbId) throws NoSuchSuburbException {
		// Unlike the proximity lookup, a miss here throws instead of returning null.
		DrataZaLocation suburb = suburbs.get(dratazaSuburbId);	
		if (suburb != null) return suburb;
		throw new NoSuchSuburbException ("The Booking Tool suburb with ID " + dratazaSuburbId + "doesnt not exist.");
	}
	
	/**
	 * Reads suburbs/suburbs.json from the classpath as one JSON array, streaming each element into
	 * a DrataZaLocation.
	 */
	public List<DrataZaLocation> setUp() {
		
		JsonReader reader = null;
		
		
		
		// Every failure inside, including a missing resource, malformed JSON or the credential
		// check below, is logged as SEVERE and rethrown wrapped in a RuntimeException.
		try {
			
			//	Create a multi point geometry to hold all the booking tool suburbs
			drataZaSuburbGeometry = new MultiPoint();
			
			List<DrataZaLocation> results = new ArrayList<DrataZaLocation> ();
			
			InputStream in = SuburbsImpl.class.getClassLoader().getResourceAsStream("suburbs/suburbs.json");
			Gson gson = new GsonBuilder().create();
			reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
			
			// Gson binds one element at a time from the open reader, so the array is never held in
			// memory as a JSON tree.
			reader.beginArray();			
			while (reader.hasNext()) {
				DrataZaLocation nextObject = gson.fromJson(reader, DrataZaLocation.class);
				results.add(nextObject);
				
			}
			reader.endArray();

			// 	Now that we have loaded the Suburbs from the data file, we need to convert them into
			//		GeoPoints so we can use them in converting GPSLocators to DrataZa Suburbs 
			//
			int count = 0;
			for (DrataZaLocation suburb : results) {
				Point p = new Point (suburb.getLongitude(), suburb.getLatitude());				
				drataZaSuburbGeometry.add(p);				
				// Each suburb goes into all three structures together; a later suburb with the
				// same id replaces the earlier one in the id map.
				suburbPointMap.put(p, suburb);
				suburbs.put(suburb.getId(), suburb);				
				count ++;
			}
			
			//	Now that we have setup the Suburb Geometry, lets write a test 
			// to see, whether they have a valid Drataza login credential
			
			FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = 
					new FindAllLoginCredentialsRequest();

			findAllLoginCredentialsRequest.setSupplierInfo("http://www.afridestinations.co.za");
			
			findAllLoginCredentialsRequest.setCorporateInfo("http://www.dortanex.com");

			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = credentialsManager.findAllLoginCredentials(findAllLoginCredentialsRequest);
					
			// An empty credential list aborts setup after the suburb structures are already
			// filled, and the catch below wraps this exception a second time.
			if(findAllLoginCredentialsResponse.getLoginCredentials().size() == 0 ) {
				
				throw new RuntimeException ("There was no Northwind DrataZa credential as such we could not get the list of suburbs and the are unable to setup the adapter");

			}
				
			return results;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "A serious error occurred setting up DrataZa", e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Turns a proximity result back into its suburb.
	 */
	private Map<Point, DrataZaLocation> suburbPointMap = new HashMap<Point, DrataZaLocation> ();
	
	private Map<Integer, DrataZaLocation> suburbs = new HashMap<Integer, DrataZaLocation>();
	

	private MultiPoint drataZaSuburbGeometry;

	private DrataZa drataZa;
	
	private CredentialsManager credentialsManager;

	

	/**
	 * These getters hand out the live maps and geometry, and the setters replace them one at a
	 * time, so replacing one without the others leaves lookups out of step.
	 */
	public Map<Point, DrataZaLocation> getSuburbPointMap() {
		return suburbPointMap;
	}

	public void setSuburbPointMap(Map<Point, DrataZaLocation> suburbPointMap) {
		this.suburbPointMap = suburbPointMap;
	}

	public Map<Integer, DrataZaLocation> getSuburbs() {
		return suburbs;
	}

	public void setSuburbs(Map<Integer, DrataZaLocation> suburbs) {
		this.suburbs = suburbs;
	}

	public MultiPoint getDrataZaSuburbGeometry() {
		return drataZaSuburbGeometry;
	}

	public void setDrataZaSuburbGeometry(MultiPoint drataZaSuburbGeometry) {
		this.drataZaSuburbGeometry = drataZaSuburbGeometry;
	}

	public DrataZa getDrataZa() {
		return drataZa;
	}

	public void setDrataZa(DrataZa drataZa) {
		this.drataZa = drataZa;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}
	
	private static final Logger logger = Logger.getLogger( SuburbsImpl.class.getName() );

}
