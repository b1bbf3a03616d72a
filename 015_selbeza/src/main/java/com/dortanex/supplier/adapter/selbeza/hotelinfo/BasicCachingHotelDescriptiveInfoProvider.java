/*
 * Keeps an in-memory map from hotel code to OTA descriptive content and uses it to check whether a
 * hotel is listed and to look up guest rooms. The map is first filled from disk: a custom
 * classpath resource, or else the cache file under the user's home, falling back to a bundled
 * resource. The timed constructor starts two daemon timers. One retries the disk load every minute
 * until it completes, and the other polls the supplier after three minutes and then every refresh
 * period, writing each good response back to the cache file. Each load builds a fresh map and
 * swaps it into a volatile field, and the map is never mutated after that; shutdown cancels both
 * timers.
 */
package com.dortanex.supplier.adapter.selbeza.hotelinfo;

import co.za.selbeza.SelbeZaJAXBContext;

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

import org.opentravel.ota._2003._05.FacilityInfoType;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRQ;
import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;
import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.SourceType;
import org.opentravel.ota._2003._05.UniqueIDType;

import za.co.selbeza.soap.SelbeZa;

public class BasicCachingHotelDescriptiveInfoProvider implements HotelDescriptiveInfoProvider {

	/**
	 * Resolves to user.home/.dortanex/caches using the platform file separator.
	 */
	private String cacheHomeDirPath = System.getProperty("user.home") + System.getProperty("file.separator") + ".dortanex" + System.getProperty("file.separator") + "caches";

	/**
	 * Absolute file-system path of the cache file that supplier refreshes write and disk loads
	 * read.
	 */
	private String cacheFilePath = cacheHomeDirPath + System.getProperty("file.separator") + "selbeza-hotelinfo.xml";

	/**
	 * Classpath resource read when the cache file cannot be loaded, for example on first start
	 * before any refresh has written it.
	 */
	private String failsafeCacheFileResource = "OTA_HotelDescriptionRS.xml";

	/**
	 * When non-null, this resource replaces both the cache file and the fallback; only the second
	 * constructor sets it.
	 */
	private String customCacheFileResource = null;


	public BasicCachingHotelDescriptiveInfoProvider(SelbeZa selbeZa,
			int refreshPeriodInMinutes) {
		this.setRefreshPeriodInMinutes(refreshPeriodInMinutes);
		this.setSelbeZa(selbeZa);

		// Load the cache from disk, retrying every minute until it succeeds once
		this.timerOnceOff = new Timer(true);
		// First run is immediate with a 60000 ms period; the task cancels this timer itself after
		// its first successful load.
		this.timerOnceOff.scheduleAtFixedRate(new PopulateCacheFromDiskTimer(), 0, 1000 * 60);

		// Update from the supplier every refreshPeriodInMinutes
		this.timer = new Timer(true);
		// A delay of 180000 ms lets the disk load go first. The period for a 10-minute setting is
		// 10*60*1000 = 600000 ms, and Timer rejects a period of zero or less with
		// IllegalArgumentException.
		this.timer.scheduleAtFixedRate(new UpdateCacheTimer(), 1000 * 60 * 3, refreshPeriodInMinutes * 60 * 1000);
	}

	/**
	 *  
	 * @param selbeZa
	 * @param customCacheFileResource  the file to be used to populate the initial cache
	 */
	public BasicCachingHotelDescriptiveInfoProvider(SelbeZa selbeZa,
			String customCacheFileResource) throws Exception {
		// The load here runs synchronously with no timers, so failures reach the caller and the
		// cache is never refreshed from the supplier.
		this.customCacheFileResource = customCacheFileResource;
		this.setSelbeZa(selbeZa);
		
		this.populateCacheFromDisk();
	}

	@Override
	public boolean isEstablishmentListed(String hotelCode) {
		if (hotelInfoCache != null) {
			return hotelInfoCache.containsKey(hotelCode);
		}

		return false;
	}

	@Override
	public FacilityInfoType.GuestRooms.GuestRoom getRoomInfo(String hotelCode, String roomCode) throws NoSuchRoomException {
		// The hotel code must match exactly, while room codes match ignoring case and the first
		// match wins. An unknown hotel, missing facility info or no matching room all end in
		// NoSuchRoomException.
		if (hotelInfoCache.containsKey(hotelCode)) {
			OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent hotel = hotelInfoCache.get(hotelCode);
			if ((hotel.getFacilityInfo() != null)
					&& (hotel.getFacilityInfo().getGuestRooms() != null)) {
				for (FacilityInfoType.GuestRooms.GuestRoom guestRoom : hotel.getFacilityInfo().getGuestRooms().getGuestRoom()) {
					if (guestRoom.getCode().equalsIgnoreCase(roomCode)) {
						return guestRoom;
					}
				}
			}
		}

		throw new NoSuchRoomException(hotelCode, roomCode);
	}

	/**
	 * Exceptions are caught so that a failed refresh does not end the Timer thread; an uncaught
	 * exception in a TimerTask would cancel every later run.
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
	 * cancel is reached only when the load returns normally, so a failure is logged and retried on
	 * the next one-minute tick.
	 */
	class PopulateCacheFromDiskTimer extends TimerTask {
		@Override
		public void run() {
			logger.fine("PopulateCacheFromDiskTimer.run()");
			try {
				populateCacheFromDisk();
				
				timerOnceOff.cancel();
			} catch (Exception e) {
				logger.fine("PopulateCacheFromDiskTimer handled exception : " + e.getMessage());
			}

		}
	}
	private void populateCacheFromDiskV2() throws Exception {
		OTAHotelDescriptiveInfoRS hotelInfo = null;
		
		if (this.customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk (" + this.customCacheFileResource + ")");
			hotelInfo = (OTAHotelDescriptiveInfoRS) 
					SelbeZaJAXBContext.getContext().createUnmarshaller()
					.unmarshal(new StreamSource(this.getClass().getClassLoader().getResourceAsStream(this.customCacheFileResource)), OTAHotelDescriptiveInfoRS.class).getValue();
		} else {
			try {
				logger.info("Populate hotel descriptive info cache from disk (" + cacheFilePath + ")");
				hotelInfo = (OTAHotelDescriptiveInfoRS) 
						SelbeZaJAXBContext.getContext().createUnmarshaller()
						.unmarshal(new StreamSource(this.getClass().getClassLoader().getResourceAsStream(cacheFilePath)), OTAHotelDescriptiveInfoRS.class).getValue();
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from " + cacheFilePath + ", trying " + failsafeCacheFileResource, e);
	
				try {
					hotelInfo = (OTAHotelDescriptiveInfoRS) 
							SelbeZaJAXBContext.getContext().createUnmarshaller()
							.unmarshal(new StreamSource(this.getClass().getClassLoader().getResourceAsStream(failsafeCacheFileResource)), OTAHotelDescriptiveInfoRS.class).getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE, "There is problem with the file " + failsafeCacheFileResource, ex);
				}
				
			}
		}

		populateCache(hotelInfo);
	}

	/**
	 * Failures on the custom resource propagate to the caller. If both the cache file and the
	 * fallback fail, hotelInfo stays null, and the exception from populateCache then makes the
	 * disk timer retry.
	 */
	private void populateCacheFromDisk() throws Exception {
		OTAHotelDescriptiveInfoRS hotelInfo = null;
		
		if (this.customCacheFileResource != null) {
			logger.info("Populate hotel descriptive info cache from disk (" + this.customCacheFileResource + ")");
			hotelInfo = (OTAHotelDescriptiveInfoRS) 
					SelbeZaJAXBContext.getContext().createUnmarshaller()
					.unmarshal(new StreamSource(this.getClass().getClassLoader().getResourceAsStream(this.customCacheFileResource)), OTAHotelDescriptiveInfoRS.class).getValue();
		} else {
			try {
				logger.info("Populate hotel descriptive info cache from disk (" + cacheFilePath + ")");
				// The cache path is a file-system location, so it is read as a File rather than
				// through the class loader.
				File cacheFile = new File(cacheFilePath);
				hotelInfo = (OTAHotelDescriptiveInfoRS) 
						SelbeZaJAXBContext.getContext().createUnmarshaller()
						.unmarshal(new StreamSource(cacheFile), OTAHotelDescriptiveInfoRS.class).getValue();
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Fail to populate cache from " + cacheFilePath + ", trying " + failsafeCacheFileResource, e);
	
				try {
					hotelInfo = (OTAHotelDescriptiveInfoRS) 
							SelbeZaJAXBContext.getContext().createUnmarshaller()
							.unmarshal(new StreamSource(this.getClass().getClassLoader().getResourceAsStream(failsafeCacheFileResource)), OTAHotelDescriptiveInfoRS.class).getValue();
				} catch (Exception ex) {
					logger.log(Level.SEVERE, "There is problem with the file " + failsafeCacheFileResource, ex);
				}
				
			}
		}

		populateCache(hotelInfo);
	}

	/**
	 * A missing folder or file is created first. Creation and marshalling errors are only logged,
	 * so the in-memory cache, already updated by the caller, stays in use even if the write fails.
	 */
	private void writeCacheToDisk(OTAHotelDescriptiveInfoRS hotelInfo) throws Exception {
		logger.info("Writing new hotel descriptive info to disk (" + cacheFilePath + ")");
		File cacheFile = new File(cacheFilePath);
		if (!cacheFile.exists()) {
			try {
				new File(cacheHomeDirPath).mkdirs();
				cacheFile.createNewFile();
			} catch (IOException ioe) {
				logger.severe("Could not create a new cache file or folder : " + cacheFilePath);
			} 
		}
		try {
			SelbeZaJAXBContext.getContext().createMarshaller()
				.marshal(hotelInfo, new StreamResult(cacheFile));
		} catch (Exception e) {
			logger.severe("There is problem with the file " + cacheFilePath);
		}

	}

	private void populateCache(OTAHotelDescriptiveInfoRS hotelInfo) {
		// An empty or missing content list leaves the current map in place rather than clearing
		// it.
		if ((hotelInfo.getHotelDescriptiveContents() == null)
				|| (hotelInfo.getHotelDescriptiveContents().getHotelDescriptiveContent() == null)
				|| (hotelInfo.getHotelDescriptiveContents().getHotelDescriptiveContent().isEmpty())) {
			if (hotelInfoCache.isEmpty()) {
				logger.severe("Hotel descriptive info for City Lodge contains no HotelDescriptiveContent, and no current info available (supplier calls will porbably fail)");
			} else {
				logger.warning("Hotel descriptive info for City Lodge contains no HotelDescriptiveContent, not updating cache");
			}
		} else {
			// create the new cache
			Map<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent> newHotelInfoCache = new HashMap<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent>();
			// If two entries share a hotel code, the later one replaces the earlier in the map.
			for (org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent hotel : hotelInfo.getHotelDescriptiveContents().getHotelDescriptiveContent()) {
				newHotelInfoCache.put(hotel.getHotelCode(), hotel);
			}

			// The swap happens only after the new map is complete, so concurrent readers never see
			// a half-built map.
			hotelInfoCache = newHotelInfoCache;

			logger.info("HotelDescriptiveContent for City Lodge (cache updated, " + hotelInfoCache.size() + " entries)");
		}
	}

	private void updateCache() throws Exception {
		logger.fine("Updating hotel descriptive info cache from supplier ...");
		// The request carries a single empty HotelDescriptiveInfo, with no hotel code set.
		OTAHotelDescriptiveInfoRQ request = new OTAHotelDescriptiveInfoRQ() {{
			this.setVersion(new BigDecimal(1));

			this.setPOS(new POSType() {{
				this.getSource().add(new SourceType() {{
					this.setRequestorID(new UniqueIDType() {{
						this.setID("32");
						this.setInstance("0");
						this.setType("22");
					}});
					this.setBookingChannel(new BookingChannel() {{
						this.setType("7");
					}});
				}});
			}});

			this.setHotelDescriptiveInfos(new HotelDescriptiveInfos() {{
				this.getHotelDescriptiveInfo().add(new HotelDescriptiveInfo());
			}});

		}};

		// Exceptions from the supplier call propagate up to UpdateCacheTimer, which logs them.
		OTAHotelDescriptiveInfoRS response = selbeZa.getDescriptiveInfo(request);
		// This check repeats the one in populateCache, and it also keeps an empty response from
		// overwriting the last good cache file.
		if ((response.getHotelDescriptiveContents() == null)
				|| (response.getHotelDescriptiveContents().getHotelDescriptiveContent() == null)
				|| (response.getHotelDescriptiveContents().getHotelDescriptiveContent().isEmpty())) {
			if (this.hotelInfoCache.isEmpty()) {
				logger.severe("New hotel descriptive info received from City Lodge contains no HotelDescriptiveContent, and no current info available (supplier calls will porbably fail)");
			} else {
				logger.warning("New hotel descriptive info received from City Lodge contains no HotelDescriptiveContent, not updating cache");
			}
		} else {
			// The memory cache is updated before the disk write, so a write failure cannot hold
			// back the new data.
			this.populateCache(response);
			this.writeCacheToDisk(response);
		}
	}

	protected int getCachedHotelCount() {
		if (hotelInfoCache != null) {
			return hotelInfoCache.keySet().size();
		} else {
			return 0;
		}
	}

	/**
	 * Turns the exception from getRoomInfo into a boolean result.
	 */
	protected boolean cacheContainsGuestRoom(String hotelCode, String roomCode) {
		try {
			this.getRoomInfo(hotelCode, roomCode);
			return true;
		} catch (NoSuchRoomException e) {
			return false;
		}
	}

	public void setSelbeZa(SelbeZa selbeZa) {
		this.selbeZa = selbeZa;
	}

	public int getRefreshPeriodInMinutes() {
		return refreshPeriodInMinutes;
	}

	/**
	 * This only stores the value; the refresh timer keeps the period it was scheduled with in the
	 * constructor.
	 */
	public void setRefreshPeriodInMinutes(int refreshPeriodInMinutes) {
		this.refreshPeriodInMinutes = refreshPeriodInMinutes;
	}

	@Override
	public void shutdown() {
		// The timers are null when the custom-resource constructor was used. Cancelling a Timer
		// that the disk task already cancelled has no further effect.
		if (timerOnceOff != null) {
			timerOnceOff.cancel();
		}

		if (timer != null) {
			timer.cancel();
		}
	}

	private SelbeZa selbeZa;
	private Timer timer;
	private Timer timerOnceOff;
	private int refreshPeriodInMinutes;

	/**
	 * The field is volatile so that a map swapped in by a timer thread is visible to lookup
	 * threads.
	 */
	private volatile Map<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent> hotelInfoCache = new HashMap<String, OTAHotelDescriptiveInfoRS.HotelDescriptiveContents.HotelDescriptiveContent>();

	private static final Logger logger = Logger.getLogger(BasicCachingHotelDescriptiveInfoProvider.class.getName());

}
