package com.velvirex.billing;

import android.app.Activity;
import android.database.Cursor;
import com.velvirex.billing.database.KeralaBillingdb;
import com.brivofen.velvirex.ecpl.utils.CommonMethods;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Query helpers over the retailer, returnretailer and returnreport tables. Each call opens db,
 * runs its query (or one per id) and closes db in finally, so db must be set before any of them
 * runs. The list fields are not emptied before a new query, so they grow across calls.
 */
public class BillingListview extends Activity {
	String route_text;
	KeralaBillingdb db;
	// ArrayList store the retailerid's from retailer table
	ArrayList<String> column_list = new ArrayList<String>();
	/**
	 * RETAILER_ID of the last row read by checkreturndata; with no match it keeps its earlier
	 * value.
	 */
	String checkpassretailerid;
	/**
	 * RETAILER_ID of the last row read by getreturnretailerQuery; with no match it keeps its
	 * earlier value.
	 */
	String passreturnretailerid;
    /**
     * RETAILER_ID of the last row read by getReturnretailerdata; with no match it keeps its
     * earlier value.
     */
    String returnpassretailerid;
    // ArrayList store the retailer details from retailer table based on retailer_id
    ArrayList<String> retailer_list = new ArrayList<String>(); 
	// ArrayList store the column values read from returnretailer / returnreport tables
	ArrayList<String> return_column_list = new ArrayList<String>();
		// ArrayList store the retailerid's from returnretailer table
	ArrayList<String> return_retailer_list = new ArrayList<String>();
	
	//This method gets the retailer_id value for return data
	public void getreturnretailerQuery(String retname,String dealer)
	{
		String query = null;		
		Cursor c=null;
	
		query = "select   RETAILER_ID   from returnretailer where ROUTE =  ? AND DEALER_NAME = ?";	
		CommonMethods.prtMsg("query is:::getreturnretailerQuery::"+query);
		
		try {
			
			// The first argument is bound to ROUTE and the second to DEALER_NAME. A null dealer
			// makes the bind throw, the catch swallows it, and the field keeps its old value.
			c = db.open().getDatabaseObj().rawQuery(query, new String[] {String.valueOf(retname), dealer});			
			CommonMethods.prtMsg("The selected elist activity count is ::::getreturnretailerQuery::" + c.getCount());
			if (c.getCount() > 0) {
				
				while (c.moveToNext()) {
					
					CommonMethods.prtMsg("item:::::::::getreturnretailerQuery:::::"+ c.getString(0));
					
					 // Overwritten on each row, so only the last row's id survives: rows 7 and 9
					 // leave "9". A NULL column becomes the text "null" through String.valueOf.
					 passreturnretailerid=String.valueOf(c.getString(0));
					
					 CommonMethods.prtMsg("item:::::::::getreturnretailerQuerylerid:::" +passreturnretailerid);
				
				}
			}
		}catch (Exception e) {
			
		} finally {
			if (db != null) {
				db.close();  
			}
			if (c != null) {
				c.close();
				
			}
		}
	}
	 //This method gets the returnretailerId
		
		public void getReturnretailerdata(String dealer ) {

			String query = null;
			Cursor c = null;
			
			// Same query as checkreturndata; only the field it fills differs.
			query = "select   RETAILER_ID   from returnretailer WHERE DEALER_NAME  = ?";	
			
			CommonMethods.prtMsg("query is:::getReturnretailerdata::" + query);
			
			try {
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { dealer  });

				CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::"+ c.getCount());

				if (c.getCount() > 0) {

					while (c.moveToNext()) {

                        CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::"+ c.getString(0));
						
						// Last row wins, as in getreturnretailerQuery.
						returnpassretailerid=String.valueOf(c.getString(0));
						
						 CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::"+returnpassretailerid);
							
					}
				}
			} catch (Exception e) {

			} finally {
				if (db != null) {
					db.close();

				}
				if (c != null) {
					c.close();

				}
			}
		
		
	}
		
		//This method gets the retailer_id value for checkreturndata
		public void checkreturndata(String dealer)
		{
			String query = null;		
			Cursor c=null;
			
			query = "select   RETAILER_ID   from returnretailer where DEALER_NAME = ?";
			CommonMethods.prtMsg("query is:::::"+query);
			
			CommonMethods.prtMsg("query is:::getReturnretailerdata::"+query);
				
			try {
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { dealer  });

				CommonMethods.prtMsg("The selected elist activity count is ::::getReturnretailerdata::"+ c.getCount());

				if (c.getCount() > 0) {

					while (c.moveToNext()) {

						CommonMethods.prtMsg("item:::::::::getReturnretailerdata:::::"+ c.getString(0));
						
						// Last row wins; with no matching row, checkpassretailerid keeps its
						// earlier value.
						checkpassretailerid=String.valueOf(c.getString(0));
						
						 CommonMethods.prtMsg("item:::::::::getQuery::getReturnretailerdata:::"+checkpassretailerid);
							
					}
				}
			} catch (Exception e) {

			} finally {
				if (db != null) {
					db.close();

				}
				if (c != null) {
					c.close();

				}
			}
			
			
		}
		
		
	 private ArrayList<String> getRetailerid(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			// Column names can't be bound as ? arguments, so colmn goes into the SQL text and must
			// name a column of retailer.
			query = "select " + colmn + "  from retailer";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				c = db.open().getDatabaseObj().rawQuery(query, null);

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						// column_list is not emptied first, so ids from earlier calls of this
						// method or getRouteRetailerid stay and are merged into the same result.
						column_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+column_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));						
					}
					// drop duplicate ids
					hs.addAll(column_list);
					// The HashSet keeps one copy of each id but drops row order. The set's
					// iteration order decides the new order.
					column_list.clear();
					column_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+column_list.size());
				}
							
			}
			
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			// The field itself is returned, so the caller and later calls share one list. If the
			// query fails, it holds whatever was read before the exception.
			return column_list;	
		}
	 
	    private ArrayList<String> getRouteRetailerid(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			query = "select " + colmn + "  from retailer where  ROUTE = ?";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				// A null route_text is bound as the text "null" through String.valueOf.
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(route_text) });

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						column_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+column_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));						
					}
					hs.addAll(column_list);
					column_list.clear();
					column_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+column_list.size());
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			return column_list;	
		}
 private ArrayList<String> getReturnRetailerRouteid(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			query = "select " + colmn + "  from returnretailer where  ROUTE = ?";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(route_text) });

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						// return_retailer_list is shared with getReturnRetailerid, so
						// route-filtered and unfiltered ids end up together.
						return_retailer_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+return_retailer_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));						
					}
					hs.addAll(return_retailer_list);
					return_retailer_list.clear();
					return_retailer_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+return_retailer_list.size());
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			return return_retailer_list;	
		}
 private ArrayList<String> getReturnRetailerid(String colmn) {
	  
 		 
	    CommonMethods.prtMsg("Calling idddddd");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
		query = "select " + colmn + "  from returnretailer";
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {
			
			
			c = db.open().getDatabaseObj().rawQuery(query, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					return_retailer_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+return_retailer_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					 
				}
				hs.addAll(return_retailer_list);
				return_retailer_list.clear();
				return_retailer_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+return_retailer_list);
			}
						
		}
		
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		
		
		return return_retailer_list;	
	}
	
	
	private ArrayList<String> getRetailerColumn(String colmn) {
		  
		    CommonMethods.prtMsg("Calling getretailerColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			
			// one query per retailer id collected in column_list
			for(int ic=0;ic<column_list.size();ic++)
			{
				
				query = "select "+ colmn +" from retailer where RETAILER_ID = ?";					
			
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {				
				
				// The finally sits inside the loop, so db is opened and closed once per id.
				c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(column_list.get(ic)) });

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						retailer_list.add(String.valueOf(c.getString(0)));
						 CommonMethods.prtMsg("selected data::::::::::"+retailer_list.size());
						 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
						
					}
					// Dedup runs over every value gathered so far, so retailers that share a value
					// give one entry. The result is a set of distinct values, not one entry per id
					// in column_list, and its order doesn't follow column_list.
					hs.addAll(retailer_list);
					retailer_list.clear();
					retailer_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+retailer_list.size());
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			}					
			return retailer_list;	
		}
	private ArrayList<String> getRetailerRouteColumn(String colmn) {
		  
	    CommonMethods.prtMsg("Calling getretailerColmn");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
		
		for(int ic=0;ic<column_list.size();ic++)
		{
			
			query = "select "+ colmn +" from retailer where RETAILER_ID = ?"+ " AND ROUTE = ?";					
		
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {				
			
			// Both id and route must match, so ids from column_list on another route add nothing.
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(column_list.get(ic)), String.valueOf(route_text) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					retailer_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+retailer_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					
				}
				hs.addAll(retailer_list);
				retailer_list.clear();
				retailer_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+retailer_list.size());
			}
						
		}									
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		}					
		return retailer_list;	
	}

	private ArrayList<String> getReturnRetailerRouteColumn(String colmn) {
		  
	    CommonMethods.prtMsg("Calling getretailerColmn");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
		
		// Reads ids from return_retailer_list, so getReturnRetailerRouteid or getReturnRetailerid
		// must fill it first. With an empty list, return_column_list comes back unchanged.
		for(int ic=0;ic<return_retailer_list.size();ic++)
		{
			
			query = "select "+ colmn +" from returnretailer where RETAILER_ID = ?"+ " AND ROUTE = ?";					
		
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {				
			
			c = db.open().getDatabaseObj().rawQuery(query, new String[] { String.valueOf(return_retailer_list.get(ic)), String.valueOf(route_text) });

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					// return_column_list is shared with getReturnRetailerColumn and
					// getReturnColumn, so values from returnretailer and returnreport mix in one
					// list.
					return_column_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+return_column_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					
				}
				hs.addAll(return_column_list);
				return_column_list.clear();
				return_column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+return_column_list);
			}
						
		}									
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		}					
		return return_column_list;	
	}
	private ArrayList<String> getReturnRetailerColumn(String colmn) {
		  
	    CommonMethods.prtMsg("Calling getretailerColmn");
	    String query = null;
	    
        HashSet hs = new HashSet();
		Cursor c = null;
		
			query = "select "+ colmn +" from returnretailer";					
		
		CommonMethods.prtMsg("query is:::::"+query);
		
		try {				
			
			c = db.open().getDatabaseObj().rawQuery(query, null);

			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
			
			if(c.getCount()>0)
			{
				
				 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
				 
				
				while (c.moveToNext())
				{
					
					return_column_list.add(String.valueOf(c.getString(0)));
					 CommonMethods.prtMsg("selected data::::::::::"+return_column_list.size());
					 CommonMethods.prtMsg("selected data::::::::::"+c.getString(0));
					
				}
				hs.addAll(return_column_list);
				return_column_list.clear();
				return_column_list.addAll(hs);
				CommonMethods.prtMsg("filtered item list::::;;"+return_column_list);
			}
						
		}									
	catch(Exception e) {
			
			
		}finally{
			
			if(db != null){
				db.close();
			}
			
				if(c != null)
				{
					c.close();
				}				
		}
		return return_column_list;	
	}
	private ArrayList<String> getReturnColumn(String colmn) {
		  
		 		 
		    CommonMethods.prtMsg("Calling getColmn");
		    String query = null;
		    
	        HashSet hs = new HashSet();
			Cursor c = null;
			
			query = "select " + colmn + "  from returnreport";
			CommonMethods.prtMsg("query is:::::"+query);
			
			try {
				
				
				c = db.open().getDatabaseObj().rawQuery(query, null);

				CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
				
				if(c.getCount()>0)
				{
					
					 CommonMethods.prtMsg("Caling sysout:::::::::::::::::::::::::");
					 
					
					while (c.moveToNext())
					{
						
						// Unlike the other readers, this adds the raw value, so a NULL column
						// stays null in the list and the HashSet keeps a single null.
						return_column_list.add(c.getString(0));
						 CommonMethods.prtMsg("selected data::::::::::"+return_column_list.size());
						
					}
					hs.addAll(return_column_list);
					return_column_list.clear();
					return_column_list.addAll(hs);
					CommonMethods.prtMsg("filtered item list::::;;"+return_column_list);
				}
							
			}									
		catch(Exception e) {
				
				
			}finally{
				
				if(db != null){
					db.close();
				}
				
					if(c != null)
					{
						c.close();
					}				
			}
			
			
			return return_column_list;	
		}
	
	/**Runs the given query and returns the first column of its last row as a quantity (0.0 if none). **/
	
	        public double qryQty(String qty){
		
		double qty1 = 0.0;
		
		 Cursor c = null;
		 try {
		
			c = db.open().getDatabaseObj().rawQuery(qty, null);
			
			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
						
			if (c.getCount() > 0) {
				
				while (c.moveToNext()) {
					
					CommonMethods.prtMsg("qty::::::::::::::"+ c.getString(0));
					// Each row overwrites qty1, so rows "2" and "5" give 5.0. A NULL or
					// non-numeric value throws, the catch swallows it, and the value from the
					// previous row (or 0.0) is returned.
					qty1=Double.valueOf(c.getString(0));
				}
		    	
			}
		}catch(Exception e) {
			
		}finally{
		  if(db != null){
			  db.close();
		  }
		  if(c != null ) {
			  c.close();
		  }
		}
		
		return qty1;
		
	}
	        
	        /**Runs the given query and returns the first column of its last row as a price (0.0 if none). **/
	        public double qryPrice(String th){ 
	    		
	    		double price = 0.0;
	    		
	    		
	    		 Cursor c = null;
	    		 try {
	    		
	    			c = db.open().getDatabaseObj().rawQuery(th, null);
	    			
	    			CommonMethods.prtMsg("The selected elist activity count is ::::::"+ c.getCount());
	    						
	    			if (c.getCount() > 0) {
	    				
	    				while (c.moveToNext()) {
	    					
	    					CommonMethods.prtMsg("price::::::::::::::"+ c.getString(0));
	    					// Same last-row rule as qryQty: rows "10" and "12.50" give 12.5, and a
	    					// null or unparsable value leaves the earlier result.
	    					price = Double.parseDouble(c.getString(0));
	    				}

	    			}
	    		}catch(Exception e) {
	    			
	    		}finally{
	    		  if(db != null){
	    			  db.close();
	    		  }
	    		  if(c != null ) {
	    			  c.close();
	    		  }
	    		}
	    		return price;
	    		
	    	}
	

}
