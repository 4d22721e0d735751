/*
 * Builds a month-view calendar widget out of B4A views and keeps it in step with the shown date.
 * initialize lays out a title row, a navigation row (previous month, year, next month), a weekday
 * header row and a 6×7 grid of day labels inside a panel, then calls rendermonth to fill the grid
 * for a date. The navigation handlers and the year spinner change _nmonth and _nyear, build a new
 * date and call rendermonth again. Taps on day labels go through dayfromsender, which reads the
 * cell's tag and, for days of the shown month, sets _date and the title before the ItemClick or
 * ItemLongClick sub runs on the callback object. The colour and text-size setters update fields
 * that rendermonth reapplies on every redraw.
 */
package fendanor.com.diaryf;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The B4A runtime routes view events with the prefixes BtJour, btPrevMonth, btNextMonth,
 * SpYearsChoice and SpLabel to the matching lowercase methods below.
 */
public class customcalendar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance; it is filled from the class's methods on the first innerInitialize
     * and then handed to each later BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Must run before anything else in initialize. It creates this instance's BA once and raises
     * class_globals, which allocates the view arrays and wrappers that the layout code indexes
     * into. In shell mode it raises CREATE instead and returns without class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fendanor.com.diaryf.customcalendar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "fendanor.com.diaryf.customcalendar", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set when the locale lookup in initialize throws; getweekdayshortname then indexes _ndayname
 * directly instead of with an offset of one.
 */
public boolean  _haslocaleerror = false;
/**
 * 42 cells, six rows of seven, indexed row*7+col. Each cell's tag holds its day number, offset by
 * 100 or 200 for the neighbouring months.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _daylabels = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _weekheaderbuttons = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _nextmonthlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _prevmonthlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _yearlabel = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _yearspinner = null;
public anywheresoftware.b4a.objects.PanelWrapper _outerpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _gridpanel = null;
public String _eventprefix = "";
public Object _callbacktarget = null;
/**
 * Weekday names, short month names for the navigation labels and full month names for the title.
 * The English defaults from class_globals are replaced by the locale's names when the lookup in
 * initialize succeeds.
 */
public String[] _ndayname = null;
public String[] _ntmonths = null;
public String[] _nmonths = null;
/**
 * Day, month (1-12) and year of the shown date. rendermonth sets them, and the navigation and year
 * handlers change them.
 */
public int _nday = 0;
public int _nmonth = 0;
public int _nyear = 0;
/**
 * Base text size that rendermonth scales for each view; for example 17 gives 25.5 for the title
 * and day cells and 20.4 for the weekday headers.
 */
public int _ntext = 0;
public int _ncolor = 0;
public int _ncolortitre = 0;
public int _ncolorlundi = 0;
public int _ncolorjour = 0;
public int _ncolorpnl = 0;
/**
 * Year range offered by the spinner, 2000 to 2099 after initialize.
 */
public int _minannee = 0;
public int _maxannee = 0;
/**
 * Ticks passed to the ItemClick and ItemLongClick subs. rendermonth leaves it on the first of the
 * shown month, and dayfromsender moves it to the tapped day.
 */
public long _date = 0L;
public anywheresoftware.b4a.objects.collections.List _listevent = null;
public b4a.example.dateutils _dateutils = null;
public fendanor.com.diaryf.main _main = null;
/**
 * Exposes the outer panel as a plain view so a caller can add the whole calendar to its own
 * layout.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper _asview() throws Exception{
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_outerpanel.getObject()));
}
/**
 * Raises <prefix>_ItemClick only if the callback object has that sub and the tapped cell belongs
 * to the shown month. dayfromsender updates _date first, so the sub receives the tapped day's
 * ticks.
 */
public String _btjour_click() throws Exception{
 if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callbacktarget,_eventprefix +"_ItemClick")) { 
 if (_dayfromsender()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbacktarget,_eventprefix +"_ItemClick",_date);
};
 };
return "";
}
/**
 * Runs on touch down only when a long-click handler exists, so _date and the title already show
 * the pressed day; no event is raised here.
 */
public String _btjour_down() throws Exception{
 if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callbacktarget,_eventprefix +"_ItemLongClick")) { 
_dayfromsender();
};
return "";
}
public String _btjour_longclick() throws Exception{
// Cleared first, so a long press on a neighbouring-month cell leaves _date at 0 rather than at the
// previously tapped day.
_date = 0L;
 if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callbacktarget,_eventprefix +"_ItemLongClick")) { 
 if (_dayfromsender()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callbacktarget,_eventprefix +"_ItemLongClick",_date);
};
 };
return "";
}
public String _btnextmonth_click() throws Exception{
int _ymonth = 0;
int _yyear = 0;
// Advances one month and rolls December into January of the next year; for example 12/2024 becomes
// 1/01/2025.
_ymonth = _nmonth+1;
_yyear = _nyear;
if (_ymonth>12) { 
_ymonth = (int) (1);
_yyear = (int) (_nyear+1);
 };
_nmonth = _ymonth;
_nyear = _yyear;
// The string is month/day/year, so DateParse relies on a month-first date format being in effect.
// rendermonth then reads the month and year back from this value.
_date = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_ymonth)+"/"+"01"+"/"+BA.NumberToString(_yyear));
_rendermonth(_date);
return "";
}
public String _btprevmonth_click() throws Exception{
int _ymonth = 0;
int _yyear = 0;
// January rolls back to December of the previous year; for example 1/2025 becomes 12/01/2024.
_ymonth = _nmonth-1;
_yyear = _nyear;
if (_ymonth<1) { 
_ymonth = (int) (12);
_yyear = (int) (_nyear-1);
 };
_nmonth = _ymonth;
_nyear = _yyear;
_date = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_ymonth)+"/"+"01"+"/"+BA.NumberToString(_yyear));
_rendermonth(_date);
return "";
}
/**
 * Raised through innerInitialize. It allocates every wrapper before initialize places them, and it
 * sets the English name tables and the default colours.
 */
public String _class_globals() throws Exception{
_haslocaleerror = anywheresoftware.b4a.keywords.Common.False;
_daylabels = new anywheresoftware.b4a.objects.LabelWrapper[(int) (42)];
for (int _k = 0; _k < _daylabels.length; _k++) {
_daylabels[_k] = new anywheresoftware.b4a.objects.LabelWrapper();
}
// Eight buttons are allocated; the layout and render loops use indexes 0 to 6.
_weekheaderbuttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (8)];
for (int _k = 0; _k < _weekheaderbuttons.length; _k++) {
_weekheaderbuttons[_k] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_nextmonthlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_prevmonthlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_yearlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_yearspinner = new anywheresoftware.b4a.objects.SpinnerWrapper();
_outerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_gridpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventprefix = "";
_callbacktarget = new Object();
// Starts with Sunday, the day that DateTime.GetDayOfWeek numbers 1, which rendermonth places in
// column 0.
_ndayname = new String[]{"SUN","MON","TUE","WED","THU","FRI","SAT"};
_nmonths = new String[]{"JAN","FEB","MAR","APR","MAY","JUNE","JULY","AUG","SEPT","OCT","NOV","DEC"};
_ntmonths = new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"};
_nday = 0;
_nmonth = 0;
_nyear = 0;
_ntext = 0;
_ncolor = 0;
_ncolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_ncolortitre = 0;
_ncolortitre = anywheresoftware.b4a.keywords.Common.Colors.Red;
_ncolorlundi = 0;
_ncolorlundi = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_ncolorjour = 0;
_ncolorjour = anywheresoftware.b4a.keywords.Common.Colors.Red;
_ncolorpnl = 0;
_ncolorpnl = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_minannee = 0;
_maxannee = 0;
_date = 0L;
_listevent = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Reads the tapped label from Sender and takes its tag. Cells of the previous or next month return
 * false and leave _date and the title unchanged, so the handlers raise no event for them.
 */
public boolean  _dayfromsender() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _theday = null;
int _day = 0;
int _year = 0;
int _month = 0;
_theday = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the view whose event is being handled, so this is meant to be called from the BtJour
// handlers.
_theday.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_day = (int)(BA.ObjectToNumber(_theday.getTag()));
_year = _nyear;
_month = _nmonth;
// Tags above 100 mark days of the previous month, above 200 days of the next month
if (_day>100 && _day<200) { 
return anywheresoftware.b4a.keywords.Common.False;
 }
else if (_day>200) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
// Builds the date from the shown month and year and the tag, so tag 15 in March 2024 gives
// "3/15/2024". The title then takes the full month name at index month−1.
_date = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_month)+"/"+BA.NumberToString(_day)+"/"+BA.NumberToString(_year));
_titlelabel.setText((Object)(_ntmonths[_nmonth-1]+"  "+BA.NumberToString(_day)+"  "+BA.NumberToString(_year)));
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Builds the whole view tree once, then draws the month of _date1. width arrives as a numeric
 * string and is parsed with Double.parseDouble, so a non-numeric value throws. The outer panel is
 * left hidden, so setvisible(true) is needed to show it. _listevents is kept by reference for
 * rendermonth.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,String _width,int _height,long _date1,anywheresoftware.b4a.objects.collections.List _listevents) throws Exception{
innerInitialize(_ba);
int _itemwidth = 0;
int _itemheight = 0;
int _gridtop = 0;
int _gridleft = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _topbitmap = null;
int _row = 0;
int _col = 0;
int _idx = 0;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btbitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btnbitmap = null;
int _yr = 0;
try { 
// If the locale library throws, the English defaults from class_globals stay in place and
// _haslocaleerror switches getweekdayshortname to unoffset indexing.
de.amberhome.locale.AHLocale _ahl = new de.amberhome.locale.AHLocale();
_ndayname = _ahl.getWeekDays();
_nmonths = _ahl.getShortMonths();
_ntmonths = _ahl.getMonths();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
_haslocaleerror = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)));
 };
// Prefix and target for the ItemClick and ItemLongClick subs, which the handlers look up with
// SubExists.
_eventprefix = _eventname;
_callbacktarget = _callback;
_listevent.Initialize();
_listevent = _listevents;
_outerpanel.Initialize(ba,"pnl");
_outerpanel.setColor(_ncolorpnl);
_minannee = (int) (2000);
_maxannee = (int) (2099);
_ntext = (int) (17);
// Cell size is width/7 and height/8, capped so cells are never taller than wide; for example width
// "350" and height 600 give 50 by 50.
_itemwidth = (int) (Double.parseDouble(_width)/(double)7);
_itemheight = (int) (_height/(double)8);
if (_itemheight>_itemwidth) { 
_itemheight = _itemwidth;};
// Nine row heights plus a margin (title, navigation, header and six day rows) must fit in the
// height, or the rows shrink; for example height 400 at density 1 with 50-wide cells gives
// (400−10)/9 = 43.
if (_itemheight*9+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))>_height) { 
_itemheight = (int) ((_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)9);
 };
// Centres the grid panel, which is seven cells wide and nine rows tall plus 8dip for the 1dip
// gaps; for example height 600 with 50-high rows gives a top of (600−458)/2 = 71 at density 1.
_gridleft = (int) ((Double.parseDouble(_width)-(_itemwidth*7+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))))/(double)2);
_gridtop = (int) ((_height-(_itemheight*9+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))))/(double)2);
_gridpanel.Initialize(ba,"");
_gridpanel.setColor(_ncolor);
_outerpanel.AddView((android.view.View)(_gridpanel.getObject()),_gridleft,_gridtop,_itemwidth*7+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),_itemheight*9+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_outerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_titlelabel.Initialize(ba,"");
// The title spans the grid width in the first row, inset by 1dip.
_gridpanel.AddView((android.view.View)(_titlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_gridpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_titlelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_titlelabel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_titlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_topbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_topbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calhead.png");
// Weekday headers sit in the third row at y = 2 rows + 1dip. x = col*width + (col+1)dip leaves a
// 1dip gap between columns.
for (_col = 0; _col <= 6; _col++) {
_weekheaderbuttons[_col].Initialize(ba,"");
_weekheaderbuttons[_col].setColor(_ncolortitre);
_weekheaderbuttons[_col].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_gridpanel.AddView((android.view.View)(_weekheaderbuttons[_col].getObject()),_col*_itemwidth+(_col+1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_itemheight*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_itemwidth,_itemheight);
 }
_idx = 0;
// Day rows start at the fourth row: y = (row+2)*(height+1dip)+height, so row 0 sits at
// 3*height+2dip and row 5 ends at 9*height+7dip, inside the grid panel. Every cell gets the BtJour
// event prefix and starts with tag 0.
for (_row = 0; _row <= 5; _row++) {
for (_col = 0; _col <= 6; _col++) {
_idx = (int) (_row*7+_col);
_daylabels[_idx].Initialize(ba,"BtJour");
_daylabels[_idx].setTag((Object)(0));
_daylabels[_idx].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_gridpanel.AddView((android.view.View)(_daylabels[_idx].getObject()),_col*_itemwidth+(_col+1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(_row+2)*(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+_itemheight)+_itemheight,_itemwidth,_itemheight);
 }
 }
_btbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The previous- and next-month labels each take 1.5 cell widths at either end of the navigation
// row, which starts 4dip above the second row.
_prevmonthlabel.Initialize(ba,"btPrevMonth");
_prevmonthlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_prevmonthlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_prevmonthlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_btbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calbtmr.png");
_gridpanel.AddView((android.view.View)(_prevmonthlabel.getObject()),_weekheaderbuttons[(int) (0)].getLeft(),_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_itemwidth*1.5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_itemheight);
_nextmonthlabel.Initialize(ba,"btNextMonth");
_nextmonthlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_nextmonthlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_nextmonthlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_btbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calbotmr.png");
_gridpanel.AddView((android.view.View)(_nextmonthlabel.getObject()),(int) (_itemwidth*5.5+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),(int) (_itemwidth*1.5),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_itemheight);
// The spinner and the year label occupy the same slot, four cells wide, between the month labels.
// The spinner is hidden, and splabel_click forwards taps from the label to it.
_yearspinner.Initialize(ba,"SpYearsChoice");
_yearspinner.SetBackgroundImage((android.graphics.Bitmap)(_btbitmap.getObject()));
_gridpanel.AddView((android.view.View)(_yearspinner.getObject()),_prevmonthlabel.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_itemwidth*4+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_itemheight);
_yearspinner.setVisible(anywheresoftware.b4a.keywords.Common.False);
_yearlabel.Initialize(ba,"SpLabel");
_btbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calbtmm.png");
_yearlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_gridpanel.AddView((android.view.View)(_yearlabel.getObject()),_prevmonthlabel.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_itemheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_itemwidth*4+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))+_itemheight);
_btnbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_btnbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"caldayshm.png");
// Header text is the three-letter weekday name in upper case.
for (_i = 0; _i <= 6; _i++) {
_weekheaderbuttons[_i].setText((Object)(_getweekdayshortname(_i)));
_weekheaderbuttons[_i].setText((Object)(_weekheaderbuttons[_i].getText().toUpperCase()));
_weekheaderbuttons[_i].SetBackgroundImage((android.graphics.Bitmap)(_btnbitmap.getObject()));
 }
// One spinner entry for each year from 2000 to 2099, 100 entries in all, so index i is the year
// 2000+i.
for (_yr = _minannee; _yr <= _maxannee; _yr++) {
_yearspinner.Add(BA.NumberToString(_yr));}
// Draws the first month; this also sets _nday, _nmonth and _nyear.
_rendermonth(_date1);
return "";
}
/**
 * Returns the days in a month for a year given as a string. Any year divisible by 4 gets 29 days
 * in February, so 2024 gives 29 and 2023 gives 28. A month outside 1-12 gives 0.
 */
public int  _daysinmonth(String _year,int _month) throws Exception{
int _result = 0;
_result = 0;
switch (_month) {
case 1: 
case 3: 
case 5: 
case 7: 
case 8: 
case 10: 
case 12: {
_result = (int) (31);
 break; }
case 4: 
case 6: 
case 9: 
case 11: {
_result = (int) (30);
 break; }
case 2: {
if (Double.parseDouble(_year)%4==0) { 
_result = (int) (29);
 }else {
_result = (int) (28);
 };
 break; }
}
;
return _result;
}
/**
 * Returns a three-letter name for column dayindex 0-6. With the built-in table the index is used
 * directly; with the locale's names it is shifted by one.
 */
public String  _getweekdayshortname(int _dayindex) throws Exception{
String _daywk = "";
_daywk = "";
if (_haslocaleerror) { 
_daywk = _ndayname[_dayindex];
_daywk = _daywk.substring((int) (0),(int) (3));
 }else {
_daywk = _ndayname[_dayindex+1];
_daywk = _daywk.substring((int) (0),(int) (3));
 };
return _daywk;
}
/**
 * Redraws every label for the month that contains selecteddate. It sets the shown day, month and
 * year, the navigation texts and the text sizes, then clears all 42 cells and fills them in three
 * passes: the previous month's tail, the month's own days and the next month's head. Afterwards
 * _date holds the first of the month, not selecteddate.
 */
public String  _rendermonth(long _selecteddate) throws Exception{
int _today = 0;
int _todaym = 0;
int _todaye = 0;
int _prevm = 0;
int _nextm = 0;
int _numdays = 0;
int _firstdayofweek = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cellbitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _todaybtbitmap = null;
int _lastcell = 0;
int _i = 0;
int _pdm = 0;
int _prevdays = 0;
String _strevent = "";
// Today's date, so the matching cell can get the caldaytoday background.
_today = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todaym = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todaye = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_nday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_selecteddate);
_nyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_selecteddate);
_nmonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_selecteddate);
_yearspinner.setTextSize((float) (_ntext*0.87));
// The spinner holds one entry per year from _minannee upward, so the index is the year minus 2000.
// A year outside the range filled in initialize leaves the spinner as it was, and the label shows
// the year itself.
if (_nyear>=_minannee && _nyear<=_maxannee) { 
_yearspinner.setSelectedIndex(_nyear-_minannee);};
_yearlabel.setTextSize((float) (_ntext*1.5));
_yearlabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_yearlabel.setText((Object)(BA.NumberToString(_nyear)));
_yearlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_titlelabel.setTextSize((float) (_ntext*1.5));
_titlelabel.setText((Object)(_ntmonths[_nmonth-1]+"  "+BA.NumberToString(_nday)+"  "+BA.NumberToString(_nyear)));
for (_i = 0; _i <= 6; _i++) {
_weekheaderbuttons[_i].setTextSize((float) (_ntext*1.2));
 }
// Neighbouring month numbers wrap around, so January shows DEC and FEB.
_prevm = (int) (_nmonth-1);
if (_prevm<1) { 
_prevm = (int) (12);};
_prevmonthlabel.setTextSize((float) (_ntext*1.5));
_prevmonthlabel.setText((Object)(_nmonths[_prevm-1]));
_prevmonthlabel.setText((Object)(_prevmonthlabel.getText().toUpperCase()));
_nextm = (int) (_nmonth+1);
if (_nextm>12) { 
_nextm = (int) (1);};
_nextmonthlabel.setTextSize((float) (_ntext*1.5));
_nextmonthlabel.setText((Object)(_nmonths[_nextm-1]));
_nextmonthlabel.setText((Object)(_nextmonthlabel.getText().toUpperCase()));
_numdays = _daysinmonth(BA.NumberToString(_nyear),_nmonth);
_date = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_nmonth)+"/"+"01"+"/"+BA.NumberToString(_nyear));
// GetDayOfWeek is 1 for Sunday, so this gives the column of day 1: Sunday 0, Monday 1 and so on to
// Saturday 6.
_firstdayofweek = (int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_date)-1);
_cellbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_cellbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calday.png");
// A month starting on the first column begins on the second row
if (_firstdayofweek==0) { 
_firstdayofweek = (int) (7);};
// Resets every cell to the plain style and tag 0 before the passes below overwrite text and tags,
// so nothing from an earlier month remains.
for (_i = 0; _i <= 41; _i++) {
_daylabels[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_daylabels[_i].setColor(_ncolorjour);
_daylabels[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
_daylabels[_i].setText((Object)(""));
_daylabels[_i].setTag((Object)(0));
_daylabels[_i].setTextSize((float) (_ntext*1.5));
_daylabels[_i].SetBackgroundImage((android.graphics.Bitmap)(_cellbitmap.getObject()));
_daylabels[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }
// Cells firstdayofweek to lastcell hold days 1 to numdays; a 30-day month starting on Wednesday
// (3) fills cells 3 to 32. The largest case, 7+31−1 = 37, stays within the 42 cells.
_lastcell = (int) (_firstdayofweek-1+_numdays);
for (_i = _firstdayofweek; _i <= _lastcell; _i++) {
_pdm = 0;
_pdm = (int) (_i-_firstdayofweek+1);
_daylabels[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_daylabels[_i].setText((Object)(_pdm));
_daylabels[_i].setTag((Object)(_pdm));
if (_todaym==_nmonth && _todaye==_nyear && _pdm==_today) { 
_todaybtbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_todaybtbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"caldaytoday.png");
_daylabels[_i].SetBackgroundImage((android.graphics.Bitmap)(_todaybtbitmap.getObject()));
 };
if (_todaym==_nmonth && _todaye==_nyear && _pdm==_today) { 
_todaybtbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_todaybtbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"caldaytoday.png");
_daylabels[_i].SetBackgroundImage((android.graphics.Bitmap)(_todaybtbitmap.getObject()));
 };
if (_listevent!= null && _listevent.IsInitialized()) { 
final anywheresoftware.b4a.BA.IterableList _events = _listevent;
final int _eventcount = _events.getSize();
for (int _eventindex = 0; _eventindex < _eventcount; _eventindex++){
_strevent = BA.ObjectToString(_events.Get(_eventindex));
b4a.example.dateutils._setdate(ba,_nyear,_nmonth,_pdm);
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strevent);
 }
 };
 }
// Leading cells show the end of the previous month (tag + 100)
_prevdays = _daysinmonth(BA.NumberToString(_nyear),_prevm)-(_firstdayofweek-1);
// prevdays is the day shown in cell 0. With 31 days in the previous month and a start in column 3,
// cells 0-2 show 29, 30 and 31 with tags 129-131.
for (_i = 0; _i <= _firstdayofweek-1; _i++) {
// Neighbouring-month days use the header colour, so setheadercolor changes them too from the next
// render.
_daylabels[_i].setTextColor(_ncolortitre);
_daylabels[_i].setText((Object)(_prevdays+_i));
_daylabels[_i].setTag((Object)(_prevdays+100+_i));
 }
// Trailing cells show the start of the next month (tag + 200)
for (_i = _firstdayofweek+_numdays; _i <= 41; _i++) {
_daylabels[_i].setTextColor(_ncolortitre);
// Continuing the example, cell 33 shows 1 with tag 201 and cell 41 shows 9 with tag 209.
_daylabels[_i].setText((Object)(_i-(_firstdayofweek+_numdays)+1));
_daylabels[_i].setTag((Object)(_i-(_firstdayofweek+_numdays)+1+200));
 }
return "";
}
/**
 * Stores the colour so that rendermonth reapplies it to every cell, and applies it now to all 42.
 */
public String  _setdaycellcolor(int _c) throws Exception{
int _i = 0;
_ncolorjour = _c;
for (_i = 0; _i <= 41; _i++) {
_daylabels[_i].setColor(_c);
 }
return "";
}
public String  _setoutercolor(int _c) throws Exception{
_ncolorpnl = _c;
_outerpanel.setColor(_c);
return "";
}
public String  _setcolorlundi(int _c) throws Exception{
_ncolorlundi = _c;
return "";
}
/**
 * Colours the seven weekday headers now. rendermonth also uses this colour for the previous- and
 * next-month day numbers.
 */
public String  _setheadercolor(int _c) throws Exception{
int _i = 0;
_ncolortitre = _c;
for (_i = 0; _i <= 6; _i++) {
_weekheaderbuttons[_i].setColor(_c);
 }
return "";
}
public String  _setpanelcolor(int _c) throws Exception{
_ncolor = _c;
_gridpanel.setColor(_c);
return "";
}
/**
 * Changes the base text size and redraws the shown date so that every scaled size is recomputed.
 */
public String  _settextscale(int _textsize) throws Exception{
_ntext = _textsize;
_rendermonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_nmonth)+"/"+BA.NumberToString(_nday)+"/"+BA.NumberToString(_nyear)));
return "";
}
public String  _setvisible(boolean _visible) throws Exception{
_outerpanel.setVisible(_visible);
return "";
}
/**
 * Invokes performClick on the hidden year spinner through reflection, forwarding the year label's
 * tap to it.
 */
public String  _splabel_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = (Object)(_yearspinner.getObject());
_rf.RunMethod("performClick");
return "";
}
public String  _spyearschoice_itemclick(int _position,Object _value) throws Exception{
// The spinner position is an offset from _minannee. The current day and month are kept, and the
// date is re-parsed with the new year; February 29 becomes February 28 in a year without it.
_nyear = (int) (_minannee+_position);
if (_nday>_daysinmonth(BA.NumberToString(_nyear),_nmonth)) { 
_nday = _daysinmonth(BA.NumberToString(_nyear),_nmonth);};
_date = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.NumberToString(_nmonth)+"/"+BA.NumberToString(_nday)+"/"+BA.NumberToString(_nyear));
// rendermonth reads the new year back from _date and moves the spinner selection to it.
_rendermonth(_date);
return "";
}
  /**
   * Stores the event sender so that Sender(ba) can return it inside the handler, then returns
   * SubNotFound so that the call is resolved through the loaded method table.
   */
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
