/*
 * Plain holder for one ringtone: its id, title, raw file name and a favorite flag, which
 * DescClickListener sets to 0 or 1.
 */
package shivam.rajasthaniringtone;

public class Ringtone {
	int id;
	String title;
	String fileName;
	int favorite;
	
	public int getId() {
		return this.id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getTitle(){
		return this.title;
	}
	
	public void setFavorite(int fav){
		this.favorite = fav;
	}
	
	public void setFileName(String fileName){
		this.fileName = fileName;
	}
	
	public String getFileName(){
		return this.fileName;
	}
	
	public int getFavorite(){
		return this.favorite;
	}
}
