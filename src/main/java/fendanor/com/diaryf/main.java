/*
 * Shows the calendar as the whole screen of this activity. On creation it makes the activity's BA,
 * builds a customcalendar sized to the display with the current time and an empty event list, and
 * makes the calendar's view the content. The calendar reports taps and long presses back through
 * Cal_ItemClick and Cal_ItemLongClick, which only log the date as month/day/year.
 */
package fendanor.com.diaryf;

import anywheresoftware.b4a.BA;

public class main extends android.app.Activity {
public BA ba = null;
public fendanor.com.diaryf.customcalendar _cal = null;
@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
ba = new BA(this, this, "fendanor.com.diaryf.main");
try {
// True is passed on every creation, including after the activity is recreated, so a new calendar
// is built each time.
_activity_create(anywheresoftware.b4a.keywords.Common.True);
} catch (Exception e) {
// _activity_create declares Exception, so any failure is wrapped here and fails the activity's
// creation.
throw new RuntimeException(e);
}
}
public String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _events = null;
_events = new anywheresoftware.b4a.objects.collections.List();
_events.Initialize();
_cal = new fendanor.com.diaryf.customcalendar();
// Width goes as text and height as a number; both are the full display size in pixels.
_cal._initialize(ba,this,"Cal",BA.NumberToString(getResources().getDisplayMetrics().widthPixels),getResources().getDisplayMetrics().heightPixels,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),_events);
setContentView((android.view.View)(_cal._asview().getObject()));
// A freshly initialized calendar starts invisible, as mainTest checks, so without this call
// nothing would show.
_cal._setvisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _cal_itemclick(long _date) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Cal_ItemClick "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_date));
return "";
}
public String  _cal_itemlongclick(long _date) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Cal_ItemLongClick "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_date));
return "";
}
}
