/*
 * Keeps an in-memory map from hotel code to descriptive content, so room lookups need no supplier
 * call. The map is loaded from a custom classpath resource if one is given. Otherwise it is loaded
 * from the cache file under the user's home, falling back to a bundled classpath resource. The
 * timed constructor also refreshes it from the supplier and writes each good response back to the
 * cache file. Every load ends in populateCache, which builds a fresh map and swaps the volatile
 * reference.
 */
package com.dortanex.supplier.adapter.protea.hotelinfo;

import com.proteahotels.ProteaJAXBContext;
import com.proteahotels.soap.Protea;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.opentravel.ota._2003._05.FacilityInfoType.GuestRooms.GuestRoom;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRQ;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent;
import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.SourceType;
import org.opentravel.ota._2003._05.UniqueIDType;

public class BasicCachingHotelDescriptiveInfoProvider implements HotelDescriptiveInfoProvider {
	
	/**
	 * Resolves to ~/.dortanex/caches; the cache file inside it is shared by every instance
	 * running under the same user.
	 */
	private String cacheHomeDirPath = System.getProperty("user.home") + System.getProperty("file.separator") + ".dortanex" +
			 System.getProperty("file.separator") + "caches";
	/**
	 * Read by populateCacheFromDisk and written by writeCacheToDisk.
	 */
	private String cacheFilePath = cacheHomeDirPath + System.getProperty("file.separator") + 
			 "protea-hotelinfo.xml";
	/**
	 * Classpath resource tried only after reading the cache file fails; it is never consulted when
	 * customCacheFileResource is set.
	 */
	private String failsafeCacheFileResource = "resources/OTA_HotelDescriptionRS.xml";
	/**
	 * When non-null, the load reads only this classpath resource, with no fallback, and its
	 * failures propagate to the caller.
	 */
	private String customCacheFileResource = null;
	private Protea protea;
	private Timer timer;
	private Timer timerOnceOff;
	private int refreshPeriodInMinutes;

	private static final Logger logger = Logger.getLogger(BasicCachingHotelDescriptiveInfoProvider.class.getName());
	/**
	 * Never changed in place once published: populateCache replaces the whole reference, and
	 * volatile lets lookup threads see the new map without locking.
	 */
	private volatile Map<String, HotelDescriptiveContent> hotelInfoCache = new HashMap<String, HotelDescriptiveContent>();

	
	/**
	 * Loads synchronously and starts no timers, so the cache keeps what was loaded here; a failed
	 * load propagates out of the constructor.
	 */
	public BasicCachingHotelDescriptiveInfoProvider(Protea protea) throws Exception {
		setProtea(protea);
		populateCacheFromDisk();
	}
	

	public BasicCachingHotelDescriptiveInfoProvider(Protea protea, String customCacheFileResource) throws Exception {
		this.customCacheFileResource = customCacheFileResource;
		setProtea(protea);
		populateCacheFromDisk();
	}

	/**
	 * Returns with an empty map, which is filled later by the timers. refreshPeriodInMinutes must
	 * be positive, since Timer.scheduleAtFixedRate rejects a non-positive period with
	 * IllegalArgumentException.
	 */
	public BasicCachingHotelDescriptiveInfoProvider(Protea protea, int refreshPeriodInMinutes) {
		
		setRefreshPeriodInMinutes(refreshPeriodInMinutes);
		setProtea(protea);
		// retries loading the on-disk cache every 30 seconds until it succeeds
		timerOnceOff = new Timer(true);
		timerOnceOff.scheduleAtFixedRate(new PopulateCacheFromDiskTimer(), 0, 30 * 1000);
				
		timer = new Timer(true);
		// First refresh waits REFRESH_PERIOD * 12 * 1000 = 10 * 12 * 1000 = 120000 ms; a 60-minute
		// setting gives a period of 60 * 60 * 1000 = 3600000 ms, computed in int.
		timer.scheduleAtFixedRate(new UpdateCacheTimer(), BasicCachingHotelDescriptiveInfoProviderConstants.REFRESH_PERIOD * 12 * 1000,
				refreshPeriodInMinutes * 60 * 1000);
	}

	@Override
	public boolean isEstablishmentListed(String hotelCode) {
		if (hotelInfoCache != null) {
			return hotelInfoCache.containsKey(hotelCode);
		}
		return false;
	}

	
	@Override
	public GuestRoom getRoomInfo(String hotelCode, String roomCode) throws NoSuchRoomException {
		// Throws NoSuchRoomException when the hotel is absent, has no facility info or guest
		// rooms, or no code matches. Codes are compared ignoring case, and the first match is
		// returned.
		if (hotelInfoCache.containsKey(hotelCode)) {
			HotelDescriptiveContent hotel = hotelInfoCache.get(hotelCode);
			if ((hotel.getFacilityInfo() != null) && (hotel.getFacilityInfo().getGuestRooms() != null)) {
				for (GuestRoom guestRoom : hotel.getFacilityInfo().getGuestRooms().getGuestRoom()) {
					if (guestRoom.getCode().equalsIgnoreCase(roomCode)) {
						return guestRoom;
					}
				}
			}
		}
		throw new NoSuchRoomException(hotelCode, roomCode);
	}
	

	/**
	 * Exceptions are logged and swallowed because a java.util.Timer stops for good once a task
	 * throws, which would end all later refreshes.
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
	
	class PopulateCacheFromDiskTimer extends TimerTask {
		@Override
		public void run() {
			logger.fine("PopulateCacheFromDiskTimer.run()");
			try {
				 populateCacheFromDisk();
				 // Reached only when the load returned without throwing; any exception skips this,
				 // and the task tries again 30 seconds later.
				 timerOnceOff.cancel();
			} catch (Exception e) {
				logger.fine("PopulateCacheFromDiskTimer handled exception : " + e.getMessage());
			}
		}
	}
	

	private void populateCacheFromDiskV2() throws Exception {
		OTAHotelDescriptiveInfoRS hotelInfo = null;
		if (customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk (" + customCacheFileResource + ")");
			hotelInfo = (OTAHotelDescriptiveInfoRS) ProteaJAXBContext.getContext().createUnmarshaller().unmarshal(
					new StreamSource(getClass().getClassLoader().getResourceAsStream(customCacheFileResource)), OTAHotelDescriptiveInfoRS.class)
					.getValue();
		} else {
			try {		
				logger.info("Populate hotel descriptive info cache from disk (" + cacheFilePath + ")");
				
				hotelInfo = (OTAHotelDescriptiveInfoRS) ProteaJAXBContext.getContext().createUnmarshaller().unmarshal(
						new StreamSource(getClass().getClassLoader().getResourceAsStream(cacheFilePath)), OTAHotelDescriptiveInfoRS.class)
						.getValue();
								
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from " + cacheFilePath + ", trying " + failsafeCacheFileResource, e);

				try {
					hotelInfo = (OTAHotelDescriptiveInfoRS) ProteaJAXBContext.getContext()
							.createUnmarshaller()
							.unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream(failsafeCacheFileResource)),
									OTAHotelDescriptiveInfoRS.class).getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE, "There is problem with the file " + failsafeCacheFileResource, ex);
				}
			}
		}
		populateCache(hotelInfo);
	}
	
	/**
	 * Tries the custom resource if set, else the cache file and then the failsafe resource. A
	 * custom resource failure propagates; a cache file failure is logged before the fallback.
	 */
	private void populateCacheFromDisk() throws Exception {
		OTAHotelDescriptiveInfoRS hotelInfo = null;
		if (customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk (" + customCacheFileResource + ")");
			hotelInfo = (OTAHotelDescriptiveInfoRS) ProteaJAXBContext.getContext().createUnmarshaller().unmarshal(
					new StreamSource(getClass().getClassLoader().getResourceAsStream(customCacheFileResource)), OTAHotelDescriptiveInfoRS.class)
					.getValue();
		} else {
			try {
				logger.info("Populate hotel descriptive info cache from disk (" + cacheFilePath + ")");
				
				File cacheFile = new File(cacheFilePath);
				hotelInfo = (OTAHotelDescriptiveInfoRS) ProteaJAXBContext.getContext().createUnmarshaller().unmarshal(
						new StreamSource(cacheFile), OTAHotelDescriptiveInfoRS.class).getValue();
								
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from " + cacheFilePath + ", trying " + failsafeCacheFileResource, e);

				try {
					hotelInfo = (OTAHotelDescriptiveInfoRS) ProteaJAXBContext.getContext()
							.createUnmarshaller()
							.unmarshal(new StreamSource(getClass().getClassLoader().getResourceAsStream(failsafeCacheFileResource)),
									OTAHotelDescriptiveInfoRS.class).getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE, "There is problem with the file " + failsafeCacheFileResource, ex);
				}
			}
		}
		populateCache(hotelInfo);
	}
	

	/**
	 * Creates the folder and an empty file when missing. Creation and marshalling errors are only
	 * logged, so the caller is not told that the write failed.
	 */
	private void writeCacheToDisk(OTAHotelDescriptiveInfoRS hotelInfo) throws Exception {
	
			logger.info("Writing new hotel descriptive info to disk (" + cacheFilePath + ")");
			
			File cacheFile = new File(cacheFilePath);
			if(!cacheFile.exists()){
				try{
					new File(cacheHomeDirPath).mkdirs();
					cacheFile.createNewFile();
				}catch(IOException ioe){
					logger.severe("Could not create a new cache file or folder : " + cacheFilePath);	
				}				
			}
		
			try {				
				ProteaJAXBContext.getContext()
				.createMarshaller()
				.marshal(hotelInfo,new StreamResult(cacheFile));
			} catch (Exception e) {
				logger.severe("There is problem with the file " + cacheFilePath);
			}
		
	}		
	
	/**
	 * An absent or empty content list leaves the current map as it is, so a bad load never wipes
	 * data already held; the log level shows whether the map is still empty.
	 */
	private void populateCache(OTAHotelDescriptiveInfoRS hotelInfo) {
	
		if ((hotelInfo.getHotelDescriptiveContents() != null)
				&& (hotelInfo.getHotelDescriptiveContents().getHotelDescriptiveContent() != null)
				&& !hotelInfo.getHotelDescriptiveContents().getHotelDescriptiveContent().isEmpty()) {
			Map<String, HotelDescriptiveContent> newHotelInfoCache = new HashMap<String, HotelDescriptiveContent>();
			for (HotelDescriptiveContent hotel : hotelInfo.getHotelDescriptiveContents().getHotelDescriptiveContent()) {
				// With a duplicate hotel code, the later entry replaces the earlier one.
				newHotelInfoCache.put(hotel.getHotelCode(), hotel);
			}
			// One reference assignment publishes the finished map, so readers see the whole old
			// map or the whole new one, never a half-filled one.
			hotelInfoCache = newHotelInfoCache;
			logger.info("HotelDescriptiveContent for Protea (cache updated, " + hotelInfoCache.size() + " entries)");
		} else if (hotelInfoCache.isEmpty()) {
			logger.severe("Hotel descriptive info for Protea contains no HotelDescriptiveContent, and no current info available (supplier calls will porbably fail)");
		} else {
			logger.warning("Hotel descriptive info for Protea contains no HotelDescriptiveContent, not updating cache");
		}
	}
	
	
	private void updateCache() throws Exception {
		logger.fine("Updating hotel descriptive info cache from supplier ...");
		// Built with anonymous subclasses and instance initialisers. It holds a fixed requestor
		// ID, instance, type and booking channel type, plus one empty HotelDescriptiveInfo entry.
		OTAHotelDescriptiveInfoRQ request = new OTAHotelDescriptiveInfoRQ() {
			{
				setVersion(new BigDecimal(1));

				setPOS(new POSType() {
					{
						getSource().add(new SourceType() {
							{
								setRequestorID(new UniqueIDType() {
									{
										setID("DORTANEX");
										setInstance("0");
										setType("22");
									}
								});

								setBookingChannel(new BookingChannel() {
									{
										setType("7");
									}
								});
							}
						});
					}
				});

				setHotelDescriptiveInfos(new HotelDescriptiveInfos() {
					{
						getHotelDescriptiveInfo().add(new HotelDescriptiveInfo());
					}
				});

			}
		};
		OTAHotelDescriptiveInfoRS response = protea.getDescriptiveInfo(request);
		// Repeats the emptiness test from populateCache, so an empty response is neither cached
		// nor written over the cache file.
		if ((response.getHotelDescriptiveContents() != null)
				&& (response.getHotelDescriptiveContents().getHotelDescriptiveContent() != null)
				&& !response.getHotelDescriptiveContents().getHotelDescriptiveContent().isEmpty()) {
			// Memory is updated before disk, so a failed disk write still leaves the fresh data in
			// use.
			populateCache(response);
			writeCacheToDisk(response);
		} else if (hotelInfoCache.isEmpty()) {
			logger.severe("New hotel descriptive info received from Protea contains no HotelDescriptiveContent, and no current info available (supplier calls will porbably fail)");
		} else {
			logger.warning("New hotel descriptive info received from Protea contains no HotelDescriptiveContent, not updating cache");
		}
	}
	
	protected int getCachedHotelCount() {
		if (hotelInfoCache != null) {
			return hotelInfoCache.keySet().size();
		} else
			return 0;
	}
	
	/**
	 * Turns the NoSuchRoomException from getRoomInfo into false.
	 */
	protected boolean cacheContainsGuestRoom(String hotelCode, String roomCode) {
		try {
			getRoomInfo(hotelCode, roomCode);
			return true;
		} catch (NoSuchRoomException e) {
			return false;
		}
	}
	

	public void setProtea(Protea protea){
		this.protea = protea;
	}
	
	public int getRefreshPeriodInMinutes() {
		return refreshPeriodInMinutes;
	}


	public void setRefreshPeriodInMinutes(int refreshPeriodInMinutes) {
		this.refreshPeriodInMinutes = refreshPeriodInMinutes;
	}


	/**
	 * The null checks cover the first two constructors, which create no timers. Cancelling
	 * timerOnceOff again after it cancelled itself has no further effect.
	 */
	@Override
	public void shutdown() {
		if (timerOnceOff != null) {
		timerOnceOff.cancel();
		}
		if (timer != null) {
		timer.cancel();	
		}
		
	}



}
