/*
 * Serves hotel descriptive info, keyed by hotel code, from an in-memory map filled from an OTA
 * hotel descriptive content XML document unmarshalled with JAXB. The two constructors that throw
 * load at once. One reads a custom classpath resource with no fallback; the other reads the file
 * under the user's home and falls back to a bundled classpath resource. The timer constructor
 * instead loads on a daemon timer thread, retrying every 30 seconds until a load succeeds, and
 * schedules a periodic refresh task. populateCache swaps in a new map only when the parsed list is
 * present.
 */
package com.dortanex.supplier.adapter.bookingcenter.hotelinfo;

import com.bookingcenter.BookingCenterJAXBContext;
import com.bookingcenter.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoInterface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.opentravel.ota._2003._05.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoRS;
import org.opentravel.ota._2003._05.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoRS.Parameters.HotelDescriptiveInfos.HotelDescriptiveInfo;
import org.opentravel.ota._2003._05.hoteldescriptivecontentinfo.OTAHotelDescriptiveContentInfoRS.Parameters.HotelDescriptiveInfos.HotelDescriptiveInfo.FacilityInfo.GuestRooms.GuestRoom;

public class BasicCachingHotelDescriptiveInfoProvider implements HotelDescriptiveInfoProvider {
	/**
	 * Resolves to <home>/.dortanex/caches, built with the platform's file separator.
	 */
	private String cacheHomeDirPath = System.getProperty("user.home") + System.getProperty("file.separator") + ".dortanex" + System.getProperty("file.separator") + "caches";
	/**
	 * The disk copy that populateCacheFromDisk reads first when no custom resource is set.
	 */
	private String cacheFilePath = cacheHomeDirPath + System.getProperty("file.separator") + "selbeza-hotelinfo.xml";
	/**
	 * Classpath resource, loaded through the class loader, used when the disk file cannot be read.
	 */
	private String failsafeCacheFileResource = "resources/OTA_HotelDescriptionRS.xml";
	/**
	 * When set, populateCacheFromDisk reads only this classpath resource, with no fallback, and
	 * its errors propagate.
	 */
	private String customCacheFileResource = null;	
	
	public BasicCachingHotelDescriptiveInfoProvider(OTAHotelDescriptiveContentInfoInterface selbeZa) throws Exception {
		setSelbeZa(selbeZa);
		// Field initializers run before this body, so hotelInfoCache is already an empty map. If
		// both the disk file and the fallback fail, hotelInfo stays null and populateCache throws
		// a NullPointerException out of this constructor.
		populateCacheFromDisk();
	}
	
	public BasicCachingHotelDescriptiveInfoProvider(OTAHotelDescriptiveContentInfoInterface selbeZa, String customCacheFileResource) throws Exception {
		// Must be set before populateCacheFromDisk so the load takes the custom branch.
		this.customCacheFileResource = customCacheFileResource;
		setSelbeZa(selbeZa);
		populateCacheFromDisk();
	}

	/**
	 * Returns at once with an empty cache: isEstablishmentListed answers false and getRoomInfo
	 * throws until the first timed load succeeds. customCacheFileResource stays null here.
	 */
	public BasicCachingHotelDescriptiveInfoProvider(OTAHotelDescriptiveContentInfoInterface selbeZa, int refreshPeriodInMinutes){
		setRefreshPeriodInMinutes(refreshPeriodInMinutes);
		setSelbeZa(selbeZa);
		// Daemon timers do not keep the JVM alive; this one runs the disk load at once and every
		// 30000 ms until PopulateCacheFromDiskTimer cancels it.
		timerOnceOff = new Timer(true);
		timerOnceOff.scheduleAtFixedRate(new PopulateCacheFromDiskTimer(), 0, 30000); // TimerTask, delay in ms, period in ms
		timer = new Timer(true);
		// Converts minutes to ms, first run after one period: 10 gives 600000. The product is an
		// int, so the value must be 1 to 35791; 0 or less makes scheduleAtFixedRate throw
		// IllegalArgumentException, and larger values overflow.
		timer.scheduleAtFixedRate(new UpdateCacheTimer(), refreshPeriodInMinutes * 60 * 1000, refreshPeriodInMinutes * 60 * 1000); // TimerTask, delay in ms, period in ms
	}

	public boolean isEstablishmentListed(String hotelCode) {
		if (hotelInfoCache != null) {
			return hotelInfoCache.containsKey(hotelCode);
		} else
			return false;
	}

	/**
	 * Room codes match CodeContext case-insensitively, so "dbl" finds "DBL", and the first match
	 * wins. An unknown hotel, missing facility info or guest rooms, or no match all end in
	 * NoSuchRoomException.
	 */
	public GuestRoom getRoomInfo(String hotelCode, String roomCode) throws NoSuchRoomException {
		if (hotelInfoCache.containsKey(hotelCode)) {
			HotelDescriptiveInfo hotel = hotelInfoCache.get(hotelCode);
			if (hotel.getFacilityInfo() != null && hotel.getFacilityInfo().getGuestRooms() != null) {
				for (GuestRoom guestRoom : hotel.getFacilityInfo().getGuestRooms().getGuestRoom()) {
					if (guestRoom.getCodeContext().equalsIgnoreCase(roomCode)) {
						return guestRoom;
					}
				}
			}
		} 

		throw new NoSuchRoomException(hotelCode,roomCode);
	}
	
	/**
	 * Catching everything keeps one failed run from stopping refreshes, since an uncaught
	 * exception ends a Timer's thread and all its tasks.
	 */
	class UpdateCacheTimer extends TimerTask {
		@Override
		public void run() {
			logger.fine("UpdateCacheTimer.run()");
			try {
				updateCache();
			} catch (Exception e) {
				logger.warning("UpdateCacheTimer handled exception : " + e.getMessage());
			}
		}
	}

	/**
	 * The timer is cancelled only after populateCacheFromDisk returns normally. When both sources
	 * fail, the null result makes populateCache throw; that is caught and logged at FINE, so the
	 * run 30 seconds later tries again.
	 */
	class PopulateCacheFromDiskTimer extends TimerTask {
		@Override
		public void run() {
			logger.fine("PopulateCacheFromDiskTimer.run()");
			try {
				populateCacheFromDisk();
				// Cancelling from inside the task lets this run finish and drops the future runs.
				timerOnceOff.cancel();
			} catch (Exception e) {
				logger.fine("PopulateCacheFromDiskTimer handled exception : " + e.getMessage());
			}
		}
	}

	private void populateCacheFromDiskV2() throws Exception {
		OTAHotelDescriptiveContentInfoRS hotelInfo = null;

		if(customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk (" + customCacheFileResource + ")");
			hotelInfo = com.bookingcenter.BookingCenterJAXBContext.getContext().createUnmarshaller().unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream(customCacheFileResource)), OTAHotelDescriptiveContentInfoRS.class).getValue();
		}
		else { 
			try {
				logger.info("Populate hotel descriptive info cache from disk (" + cacheFilePath + ")");

				hotelInfo = com.bookingcenter.BookingCenterJAXBContext.getContext().createUnmarshaller().unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream(cacheFilePath)), OTAHotelDescriptiveContentInfoRS.class).getValue();		
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from "+ cacheFilePath + ", trying " + failsafeCacheFileResource, e);
				
				try {
					hotelInfo = com.bookingcenter.BookingCenterJAXBContext.getContext().createUnmarshaller().unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream(failsafeCacheFileResource)), OTAHotelDescriptiveContentInfoRS.class).getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE, "There is problem with the file " + failsafeCacheFileResource, ex);
				}
			}
		}

		populateCache(hotelInfo);
	}

	/**
	 * In the custom branch, a missing resource or parse error propagates to the caller. In the
	 * default branch, any failure reading the file, a missing file included, falls back to the
	 * bundled resource; if that fails too, null is passed on.
	 */
	private void populateCacheFromDisk() throws Exception {
		OTAHotelDescriptiveContentInfoRS hotelInfo = null;
		
		if(customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk (" + customCacheFileResource + ")");
			hotelInfo = com.bookingcenter.BookingCenterJAXBContext.getContext().createUnmarshaller().unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream(customCacheFileResource)), OTAHotelDescriptiveContentInfoRS.class).getValue();
		}
		else { 
			try {
				logger.info("Populate hotel descriptive info cache from disk (" + cacheFilePath + ")");

				File cacheFile = new File(cacheFilePath);

				// getValue unwraps the JAXBElement returned by the typed unmarshal.
				hotelInfo = com.bookingcenter.BookingCenterJAXBContext.getContext().createUnmarshaller().unmarshal(new StreamSource(cacheFile), OTAHotelDescriptiveContentInfoRS.class).getValue();
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from "+ cacheFilePath + ", trying " + failsafeCacheFileResource, e);
				
				try {
					hotelInfo = com.bookingcenter.BookingCenterJAXBContext.getContext().createUnmarshaller().unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream(failsafeCacheFileResource)), OTAHotelDescriptiveContentInfoRS.class).getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE, "There is problem with the file " + failsafeCacheFileResource, ex);
				}
			}
		}

		populateCache(hotelInfo);
	}	

	private void writeCacheToDisk(OTAHotelDescriptiveContentInfoRS hotelInfo) throws Exception {
		logger.info("Writing new hotel descriptive info to disk (" + cacheFilePath + ")");

		File cacheFile = new File(cacheFilePath);
		if(!cacheFile.exists()) {				
			try {
				new File(cacheHomeDirPath).mkdirs();
				cacheFile.createNewFile();
			} catch(IOException ioe) {
				logger.severe("Could not create a new cache file or folder : " + cacheFilePath);
			}
		}

		try {
			com.bookingcenter.BookingCenterJAXBContext.getContext().createMarshaller().marshal(hotelInfo, new StreamResult(cacheFile));
		} 
		catch (Exception e) {
			logger.severe("There is problem with the file " + cacheFilePath);
		}
	}

	/**
	 * Builds a fresh map and assigns it only when complete. Duplicate hotel codes keep the last
	 * entry, so codes A, B, A leave two entries, with A mapped to the third. A non-null empty list
	 * still replaces the cache with an empty map. The warning branches run only when the getter
	 * returns null and leave the old map. A null hotelInfo, Parameters or HotelDescriptiveInfos
	 * throws NullPointerException.
	 */
	private void populateCache(OTAHotelDescriptiveContentInfoRS hotelInfo) {
		if (hotelInfo.getParameters().getHotelDescriptiveInfos().getHotelDescriptiveInfo() != null) {			
			Map<String, HotelDescriptiveInfo> newHotelInfoCache = new HashMap<String, HotelDescriptiveInfo>();
			for (HotelDescriptiveInfo hotel : hotelInfo.getParameters().getHotelDescriptiveInfos().getHotelDescriptiveInfo()) {
				newHotelInfoCache.put(hotel.getHotelCode(), hotel);
			}

			hotelInfoCache = newHotelInfoCache;

			logger.info("HotelDescriptiveContent for City Lodge (cache updated, " + hotelInfoCache.size() + " entries)");			
		} else if (hotelInfoCache.isEmpty()) {
			logger.severe("Hotel descriptive info for City Lodge contains no HotelDescriptiveContent, and no current info available (supplier calls will porbably fail)");
		} else {
			logger.warning("Hotel descriptive info for City Lodge contains no HotelDescriptiveContent, not updating cache");
		}		
	}

	// Periodic refresh does nothing; the cache only comes from disk
	private void updateCache() throws Exception {
	}

	/**
	 * Counts distinct hotel codes, or 0 when there is no map.
	 */
	protected int getCachedHotelCount() {
		if (hotelInfoCache != null) {
			return hotelInfoCache.keySet().size();
		} else
			return 0;
	}	
	
	/**
	 * Reports room presence by calling getRoomInfo and turning NoSuchRoomException into false.
	 */
	protected boolean cacheContainsGuestRoom(String hotelCode, String roomCode) {
		try {
			getRoomInfo(hotelCode, roomCode);
			return true;
		} catch (NoSuchRoomException e) {
			return false;
		}
	}

	public void setSelbeZa(OTAHotelDescriptiveContentInfoInterface selbeZa) {
		this.selbeZa = selbeZa;
	}

	public int getRefreshPeriodInMinutes() {
		return refreshPeriodInMinutes;
	}

	/**
	 * Only stores the value; the refresh timer keeps the period it was scheduled with in the
	 * constructor.
	 */
	public void setRefreshPeriodInMinutes(int refreshPeriodInMinutes) {
		this.refreshPeriodInMinutes = refreshPeriodInMinutes;
	}

	/**
	 * Keyed by hotel code; starts empty and is only ever replaced whole by populateCache, never
	 * changed in place.
	 */
	private Map<String, HotelDescriptiveInfo> hotelInfoCache = new HashMap<String, HotelDescriptiveInfo>();		
	private OTAHotelDescriptiveContentInfoInterface selbeZa;
	/**
	 * Runs UpdateCacheTimer; created only by the timer constructor.
	 */
	private Timer timer;	
	/**
	 * Cancelled by PopulateCacheFromDiskTimer after the first successful load; stays null for the
	 * two synchronous constructors.
	 */
	private Timer timerOnceOff;
	//In minutes
	private int refreshPeriodInMinutes;		

	private static final Logger logger = Logger.getLogger(BasicCachingHotelDescriptiveInfoProvider.class.getName());
	
}
