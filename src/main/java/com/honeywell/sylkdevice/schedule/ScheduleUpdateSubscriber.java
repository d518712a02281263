/*
 * Keeps one Niagara subscriber attached to every part of an enum schedule (the week, the special
 * events, each daily schedule, its day and that day's time entries) so that edits anywhere in
 * those trees reach the device. subscribeToDailyAndSpecialEvents walks both trees and subscribes
 * each component. event() subscribes the subtree of a newly attached part when the event id is 1,
 * and then passes every event to the device's schedule writer.
 */
package com.honeywell.sylkdevice.schedule;

import com.honeywell.sylkdevice.BISylkContainer;
import com.honeywell.sylkdevice.BTR75XSylkDevice;

import javax.baja.schedule.BCompositeSchedule;
import javax.baja.schedule.BDailySchedule;
import javax.baja.schedule.BDaySchedule;
import javax.baja.schedule.BEnumSchedule;
import javax.baja.schedule.BTimeSchedule;
import javax.baja.schedule.BWeekSchedule;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

/**
 * Subscribe to any schedule that makes events we want to observe (make BSylkPoints write data)
 */
public class ScheduleUpdateSubscriber extends Subscriber {
	
	/**
	 * Used in event() to recognise events whose source is this schedule's week or special events.
	 */
	private BEnumSchedule enumSchedule = null;
	private BTR75XSylkDevice sylkDevice = null;
	private BISylkContainer container = null;

	// When set, the subscription loops stop after their first pass
	public static boolean stopEarly;
	
	public ScheduleUpdateSubscriber(BTR75XSylkDevice device, BEnumSchedule schedule, BISylkContainer cont) {
		enumSchedule = schedule;
		sylkDevice = device;
		container = cont;
	}
	/**
	 * (non-Javadoc)
	 * @see Subscriber#event(BComponentEvent)
	 */
	@Override
	public void event(BComponentEvent event) {
		// On an event with id 1 I need to unsubscribe and subscribe to the new object
		
		if (event.getId() == 1 &&
				(event.getSourceComponent().equals(enumSchedule.getSpecialEvents())||
				event.getSourceComponent().equals(enumSchedule.getWeek()))){
			
			// The event's slot name picks the new child from its source, and the cast requires
			// that child to be a BDailySchedule.
			BDailySchedule dailySchedule = (BDailySchedule) event.getSourceComponent().get(event.getSlotName());
			
			// Each component is unsubscribed just before it is subscribed, here and in every walk
			// below, so a part this subscriber already watches is not added twice.
			unsubscribe(dailySchedule);
			subscribe(dailySchedule);
			
			BDaySchedule daySchedule = dailySchedule.getDay();
			
			unsubscribe(daySchedule);
			subscribe(daySchedule);
			
			BTimeSchedule [] times = daySchedule.getTimesInOrder();
			for (int i = 0; i<times.length; i++) {
				unsubscribe(times[i]);
				subscribe(times[i]);	
				
				if(stopEarly){
					break;
				}
			}
		
		}
		// Covers an id-1 event raised by a day schedule itself, such as an added time entry, by
		// re-subscribing that day and all its times.
		if (event.getId() == 1 && event.getSourceComponent().getType().equals(BDaySchedule.TYPE) ){
			
			BDaySchedule daySchedule = (BDaySchedule) event.getSourceComponent();
			
			unsubscribe(daySchedule);
			subscribe(daySchedule);
			
			BTimeSchedule [] times = daySchedule.getTimesInOrder();
			for (int i = 0; i<times.length; i++) {
				unsubscribe(times[i]);
				subscribe(times[i]);	
				
				if(stopEarly){
					break;
				}
			}
		}
		
		
		// Runs for every event, including those that only changed subscriptions, so the device's
		// schedule writer sees each change.
		sylkDevice.getSchedule().writeScheduleEvents(event);

	}
	
	/**
	 * Subscribe to subcomponents of a BEnum Schedule (Period Times, Daily Schedule, Daily Schedule Times, Special Events)
	 * @param schedule the schedule whose subcomponents are subscribed to
	 */
	public void subscribeToDailyAndSpecialEvents(BEnumSchedule schedule) {
		// Either part may be null, and each is checked on its own, so a schedule with only a week
		// or only special events is still covered.
		BCompositeSchedule specialEventsSchedule = schedule.getSpecialEvents();
		BWeekSchedule wschedule = schedule.getWeek();
		
		if(null != wschedule){

			unsubscribe(wschedule);
			subscribe(wschedule);

			BDailySchedule [] dailySchedules = wschedule.schedulesInOrder(null);

			for (int i = 0; i < dailySchedules.length; i++) {
				BDailySchedule dailySchedule = dailySchedules[i];
				unsubscribe(dailySchedule);
				subscribe(dailySchedule);

				BDaySchedule daySchedule = dailySchedule.getDay();
				unsubscribe(daySchedule);
				subscribe(daySchedule);

				BTimeSchedule [] times = daySchedule.getTimesInOrder();
				for (int j = 0; j < times.length; j++) {
					unsubscribe(times[j]);
					subscribe(times[j]);	

					if(stopEarly){
						break;
					}
				}

				if(stopEarly){
					break;
				}
			}
		}
		
		if(null != specialEventsSchedule){
			unsubscribe(specialEventsSchedule);
			subscribe(specialEventsSchedule);
			
			// Only children of type BDailySchedule are walked; any other children of the special
			// events are ignored.
			BDailySchedule [] dailySchedules =
				specialEventsSchedule.getChildren(BDailySchedule.class);
			
			for (int i = 0; i < dailySchedules.length; i++) {
				BDailySchedule dailySchedule = dailySchedules[i];
				unsubscribe(dailySchedule);
				subscribe(dailySchedule);
				
				BDaySchedule daySchedule = dailySchedule.getDay();
				unsubscribe(daySchedule);
				subscribe(daySchedule);
				
				BTimeSchedule [] times = daySchedule.getTimesInOrder();
				for (int j = 0; j < times.length; j++) {
					unsubscribe(times[j]);
					subscribe(times[j]);	
					
					if(stopEarly){
						break;
					}
				}
				
				if(stopEarly){
					break;
				}
			}
		}
	}

}
